/*
 * Handler subclass holding a reference to QueryCarsActivity; a no-argument Handler is bound to the
 * looper of the thread that constructs it.
 */
package com.h5166.sktc.view;

import android.os.Handler;
import android.os.Message;

/**
 * Every message.what value reaches the empty default branch, so incoming messages change nothing.
 */
class QueryCarsHandler extends Handler
{
	final QueryCarsActivity activity;
	
	QueryCarsHandler(QueryCarsActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                break;
        }
    }
}
