/*
 * Binds each MapEntity in items to a recycled cargo_item row for QueryCargoActivity, keeping the
 * row's child views in a CargoViewHolder stored as the view tag. Every row shows the route, the
 * publish time with a status and the description. activity.loggedIn decides the contact part:
 * logged-in rows show the comma-separated numbers from keyPhone and copy them on click, while
 * logged-out rows show placeholder labels whose clicks lead to login.
 */
package com.h5166.sktc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.h5166.R;
import com.h5166.framework.model.MapEntity;
import com.h5166.sktc.support.StringUtils;

import java.util.ArrayList;

class CargoListAdapter extends BaseAdapter
{
    /**
     * Supplies loggedIn and resources at bind time and is handed to each click listener.
     */
    final QueryCargoActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list; getView casts every element to MapEntity, so anything else placed here fails when
     * its row is drawn.
     */
    ArrayList items;

    public CargoListAdapter(QueryCargoActivity queryCargoActivity, Context c)
    {
        this.activity = queryCargoActivity;
        inflater = LayoutInflater.from(c);
        items = new ArrayList();
    }

    @Override
    public int getCount()
    {
        // Handles a null list even though the constructor always starts with an empty one, because
        // the field is package-visible and can be reassigned.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int index)
    {
        return this.items != null ? this.items.get(index) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CargoViewHolder holder;
        // Children are looked up once per inflated view, and the holder travels with the view
        // through its tag so recycled rows skip findViewById.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.cargo_item, null);
            holder = new CargoViewHolder(activity);
            holder.typeImage = (ImageView) convertView
                    .findViewById(R.id.cargo_type_img);
            holder.location = (TextView) convertView
                    .findViewById(R.id.location);
            holder.publishName = (TextView) convertView
                    .findViewById(R.id.publish_name);
            holder.publishTime = (TextView) convertView
                    .findViewById(R.id.publish_time);
            holder.detail = (TextView) convertView
                    .findViewById(R.id.cargo_detail);
            holder.phone = (TextView) convertView.findViewById(R.id.phone);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.phoneIcon = (ImageView) convertView
                    .findViewById(R.id.phone_icon);
            convertView.setTag(holder);
        } else
        {
            holder = (CargoViewHolder) convertView.getTag();
        }
        MapEntity item = (MapEntity) items.get(position);
        // The route text joins the start and end locations with an arrow, e.g. start A and end B
        // give A—>B.
        holder.location.setText(item.getString(QueryCargoActivity.keyStartLocation) + "—>"
                + item.getString(QueryCargoActivity.keyEndLocation));
        if (activity.loggedIn)
        {
            // A keyUserAuthStatus value equal to userAuthConfirmed picks the person_confirmed icon. Any
            // other value picks person_unconfirmed.
            if (item.getString(QueryCargoActivity.keyUserAuthStatus).equals(QueryCargoActivity.userAuthConfirmed))
            {
                holder.typeImage.setBackgroundResource(R.drawable.person_confirmed);
            } else
            {
                holder.typeImage.setBackgroundResource(R.drawable.person_unconfirmed);
            }
            holder.publishName.setText("公司：" + item.getString(QueryCargoActivity.keyPublisherName));

            // Mobile number first, then landline, separated by a comma
            String[] telArray = item.getString(QueryCargoActivity.keyPhone).split(",");
            // split drops trailing empty parts and never yields null, so "A,B" gives mobile A and
            // landline B, while ",B" gives an empty first part and takes the else branch.
            if (telArray.length > 0 && telArray[0] != null
                    && !telArray[0].equals("") && !telArray[0].equals("null"))
            {
                holder.mobile.setVisibility(View.VISIBLE);
                holder.mobile.setText(telArray[0]);

                // A new listener is made on each bind and given the holder, so a click copies
                // whatever holder.mobile shows at that moment; the phone icon copies the mobile
                // number too.
                MobileCopyListener mobileListener = new MobileCopyListener(
                        activity);
                mobileListener.setHolder(holder);
                (holder.mobile).setOnClickListener(mobileListener);
                (holder.phoneIcon).setOnClickListener(mobileListener);
            } else
            {
                // With no mobile number the text is blanked and the phone icon copies the landline
                // text instead; visibility is left as it was.
                holder.mobile.setText("");

                PhoneCopyListener phoneListener = new PhoneCopyListener(
                        activity);
                phoneListener.setHolder(holder);
                (holder.phoneIcon).setOnClickListener(phoneListener);
            }

            // The landline is used only when there are exactly two parts, so "A,B,C" clears it.
            if (telArray.length == 2 && telArray[1] != null
                    && !telArray[1].equals("") && !telArray[1].equals("null"))
            {
                holder.phone.setVisibility(View.VISIBLE);
                holder.phone.setText(telArray[1]);

                PhoneCopyListener phoneListener = new PhoneCopyListener(
                        activity);
                phoneListener.setHolder(holder);
                (holder.phone).setOnClickListener(phoneListener);
            } else
            {
                holder.phone.setText("");
            }

            // Reached only when keyPhone holds nothing but commas, e.g. "," splits to an empty
            // array. A later bind of this view calls setOnClickListener on the icon again, which
            // makes it clickable once more.
            if (telArray.length <= 0)
            {
                (holder.phoneIcon).setClickable(false);
            }
        } else
        {
            // Logged-out rows show a placeholder company label instead of the publisher name.
            holder.publishName.setText(activity.getResources().getString(
                    R.string.hhtx_common_company));
            String[] telArray = item.getString(QueryCargoActivity.keyPhone)
                    .split(",");

            (holder.phoneIcon).setOnClickListener(new CargoPhoneIconLoginListener(this));

            // Only the presence of a first part is checked here, so an empty or "null" mobile
            // still shows the placeholder phone label, which leads to login on click.
            if (telArray.length > 0 && telArray[0] != null)
            {
                holder.mobile.setVisibility(View.VISIBLE);
                holder.mobile.setText(activity.getResources()
                        .getString(R.string.hhtx_common_phone));

                (holder.mobile).setOnClickListener(new MobileCallLoginListener(this));
            }
            // As in the logged-in branch, exactly two parts show the landline placeholder and any
            // other count blanks it.
            if (telArray.length == 2 && telArray[1] != null)
            {
                holder.phone.setVisibility(View.VISIBLE);
                holder.phone.setText(activity.getResources()
                        .getString(R.string.hhtx_common_phone));

                (holder.phone).setOnClickListener(new PhoneCallLoginListener(this));
            } else
            {
                holder.phone.setText("");
            }
        }
        // Only statuses "1" to "4" set the publish time line; each adds the formatted
        // keyPublishTime and a status suffix.
        String status = item.getString(QueryCargoActivity.keyPublishStatus);
        if (status.equals("1")) // 发布中
        {
            holder.publishTime
                    .setText("发布时间："
                            + StringUtils.formatTimestamp(item
                                    .getString(QueryCargoActivity.keyPublishTime))
                            + "(发布中)");
        } else if (status.equals("2")) // 已成交
        {
            holder.publishTime
                    .setText("发布时间："
                            + StringUtils.formatTimestamp(item
                                    .getString(QueryCargoActivity.keyPublishTime))
                            + "(已成交)");
        } else if (status.equals("3")) // 已过期
        {
            holder.publishTime
                    .setText("发布时间："
                            + StringUtils.formatTimestamp(item
                                    .getString(QueryCargoActivity.keyPublishTime))
                            + "(已过期)");
        } else if (status.equals("4")) // 已取消
        {

            holder.publishTime
                    .setText("发布时间："
                            + StringUtils.formatTimestamp(item
                                    .getString(QueryCargoActivity.keyPublishTime))
                            + "(已取消)");
        }
        holder.detail.setText("详情：" + item.getString(QueryCargoActivity.keyDescription));
        return convertView;
    }

}
