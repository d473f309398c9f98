/*
 * Answers the app's remote calls from memory: call dispatches by path, serving the open paths
 * (login, registration, versions, lookup tables) first, then for paths in PROTECTED it resolves
 * the session key to a User or answers error 9001. Handlers read form fields through v, so a
 * missing field is "", and they wrap their results with ok or fail. Users, sessions, offers,
 * vehicles, photos and tracks live in lists and maps whose ids come from counters. The .tsv tables
 * are read once at construction, which throws when one is missing. call, file and the two review
 * setters are synchronized, so calls run one at a time.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stands in for the freight exchange backend's data and rules: users and their sessions, cargo and
 * vehicle offers, vehicles, uploaded photos and locations, all kept in memory, plus the district,
 * dictionary and company tables read from the .tsv files beside this class. Every call answers the
 * envelope {success, errorCode, errorMsg, data} the app's remote services parse.
 */
class Store {
	/** The app's own version: serving it means "no update". */
	static final String APP_VERSION = "1.0";
	/** The error code of a missing or ended session (Constants.SESSION_EXPIRED_CODE). */
	static final String RELOGIN = "9001";
	static final String SAME_CITY_DAYS = "99999";
	static final int OFFER_PAGE = 10;
	static final int LOCATED_PAGE = 10;
	static final int CAR_PAGE = 100;
	static final long DAY = 86400000L;

	/** Paths that need a logged-in user. */
	static final Set<String> PROTECTED = Set.of("user/syncSession.do", "user/getUserInfo.do",
			"user/updateUserInfo.do", "user/updatePassword.do", "user/changePassword.do", "push/bind.do",
			"goodsPublish/publish.do", "goodsPublish/query.do", "goodsPublish/updateStatus.do",
			"vehiclePublish/publish.do", "vehiclePublish/query.do", "vehiclePublish/updateStatus.do",
			"vehicle/register.do", "vehicle/add.do", "vehicle/addCar.do", "vehicle/get.do", "vehicle/remove.do",
			"vehicle/list.do", "vehicle/listConfirmed.do", "vehicle/located.do", "vehicle/locatedWithTotal.do",
			"file/uploadImage.do", "location/upload.do");

	static class User {
		String id, loginName, password, mobile, name, telphone, idCard, pushUserId, channelId;
		String authStatus = "1";
	}

	static class Vehicle {
		String id, plate, deviceID, vehicleModel, vehicleLength, vehicleWeight, vehicleDriveCode, vehiclePhone;
		String authStatus, corpID, ownerMobile, position;
		Double lat, lng;
		Long locationTime;
		User owner;
	}

	static class Offer {
		String id, code, desc, start, end, telphone, type, vehicleBelong;
		String status = "1";
		boolean cargo;
		long publishTime;
		long days;
		User owner;
	}

	final String baseUrl;
	String servedVersion;
	final List<User> users = new ArrayList<User>();
	final Map<String, User> sessions = new HashMap<String, User>();
	final List<Offer> offers = new ArrayList<Offer>();
	final List<Vehicle> vehicles = new ArrayList<Vehicle>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final Map<String, List<JSONObject>> tracks = new HashMap<String, List<JSONObject>>();
	final List<String[]> districts = table("districts.tsv");
	final List<String[]> dictionaries = table("dictionaries.tsv");
	final List<String[]> corps = table("corps.tsv");
	int nextUser = 1, nextOffer = 1, nextVehicle = 1, nextFile = 1;

	Store(String baseUrl, String servedVersion) {
		this.baseUrl = baseUrl;
		this.servedVersion = servedVersion;
	}

	/**
	 * Answers one call, or null for an unknown path.
	 */
	synchronized JSONObject call(String path, Map<String, String> p, String sessionKey) throws JSONException {
		switch (path) {
		case "user/registerAndLogin.do": return register(p);
		case "user/login.do": return login(p);
		case "user/logout.do":
			sessions.remove(sessionKey);
			return ok(null);
		case "user/recoverPassword.do": return recoverPassword(p);
		case "app/checkVersion.do": return checkVersion(v(p, "appVersion"));
		case "statistics/onlineCount.do":
			return ok(new JSONObject().put("count", new HashSet<User>(sessions.values()).size()));
		case "dictionary/list.do": return dictionary(v(p, "dicType"));
		case "district/provinces.do": return districts("0");
		case "district/children.do":
		case "district/towns.do": return districts(v(p, "parentCode"));
		case "corp/list.do": return corps();
		}
		if (!PROTECTED.contains(path)) {
			return null;
		}
		User u = sessionKey == null ? null : sessions.get(sessionKey);
		if (u == null) {
			return fail(RELOGIN, "登录已失效，请重新登录");
		}
		switch (path) {
		case "user/syncSession.do": return ok(null);
		case "user/getUserInfo.do": return ok(userJson(u));
		case "user/updateUserInfo.do": return updateProfile(u, p);
		case "user/updatePassword.do": return changePassword(u, v(p, "oldPassword"), v(p, "password"));
		case "user/changePassword.do": return changePassword(u, v(p, "oldPsw"), v(p, "lastPsw"));
		case "push/bind.do":
			u.pushUserId = v(p, "pushUserId");
			u.channelId = v(p, "channelId");
			return ok(null);
		case "goodsPublish/publish.do": return publish(u, p, true);
		case "goodsPublish/query.do": return query(p, true);
		case "goodsPublish/updateStatus.do": return updateStatus(u, v(p, "cargoId"), v(p, "status"), true);
		case "vehiclePublish/publish.do": return publish(u, p, false);
		case "vehiclePublish/query.do": return query(p, false);
		case "vehiclePublish/updateStatus.do": return updateStatus(u, v(p, "vehicleId"), v(p, "status"), false);
		case "vehicle/register.do": return registerCar(u, p);
		case "vehicle/add.do": return addVehicle(u, p);
		case "vehicle/addCar.do": return addCar(u, p);
		case "vehicle/get.do": {
			Vehicle c = ownVehicle(u, v(p, "carId"));
			return c == null ? fail("2003", "车辆不存在") : ok(vehicleJson(c));
		}
		case "vehicle/remove.do": {
			Vehicle c = ownVehicle(u, v(p, "id"));
			if (c == null) {
				return fail("2003", "车辆不存在");
			}
			vehicles.remove(c);
			return ok(null);
		}
		case "vehicle/list.do": return carList(u, v(p, "pageNo"), false);
		case "vehicle/listConfirmed.do": return carList(u, v(p, "pageNo"), true);
		case "vehicle/located.do": return located(v(p, "longitude"), v(p, "latitude"), null);
		case "vehicle/locatedWithTotal.do": return located(v(p, "longitude"), v(p, "latitude"), v(p, "pageNo"));
		case "file/uploadImage.do": return uploadImage(u, p);
		case "location/upload.do": return uploadLocation(u, v(p, "locationData"));
		}
		return null;
	}

	/**
	 * The bytes of a served file (an uploaded photo or the update package), or null.
	 */
	synchronized byte[] file(String path) throws IOException {
		if (path.equals("app/download/" + downloadName())) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("version.txt"));
			zip.write(servedVersion.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			zip.close();
			return bytes.toByteArray();
		}
		return path.startsWith("file/") ? files.get(path.substring(5)) : null;
	}

	JSONObject register(Map<String, String> p) throws JSONException {
		String loginName = v(p, "loginName");
		String password = v(p, "loginPassword");
		String mobile = v(p, "mobile");
		if (loginName.isEmpty() || password.isEmpty()) {
			return fail("1000", "账号和密码不能为空");
		}
		if (findUser(loginName) != null || (!mobile.isEmpty() && findUser(mobile) != null)) {
			return fail("1003", "该账号已注册");
		}
		User u = new User();
		u.id = String.valueOf(nextUser++);
		u.loginName = loginName;
		u.password = password;
		u.mobile = mobile;
		u.name = v(p, "name");
		users.add(u);
		return loggedIn(u);
	}

	JSONObject login(Map<String, String> p) throws JSONException {
		User u = findUser(v(p, "account"));
		if (u == null) {
			return fail("1001", "账号不存在");
		}
		if (!u.password.equals(v(p, "password"))) {
			return fail("1002", "密码错误");
		}
		return loggedIn(u);
	}

	/** Opens a session: {sessionKey, usre:{...}}. */
	JSONObject loggedIn(User u) throws JSONException {
		String key = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(key, u);
		return ok(new JSONObject().put("sessionKey", key).put("usre", userJson(u)));
	}

	JSONObject recoverPassword(Map<String, String> p) throws JSONException {
		User u = findUser(v(p, "account"));
		if (u == null) {
			return fail("1001", "账号不存在");
		}
		if (v(p, "password").isEmpty()) {
			return fail("1000", "密码不能为空");
		}
		u.password = v(p, "password");
		return ok(null);
	}

	JSONObject updateProfile(User u, Map<String, String> p) throws JSONException {
		String mobile = v(p, "mobile");
		User other = mobile.isEmpty() ? null : findUser(mobile);
		if (other != null && other != u) {
			return fail("1003", "该手机号已被使用");
		}
		u.name = v(p, "realName");
		u.mobile = mobile;
		u.telphone = v(p, "phone");
		u.idCard = v(p, "personId");
		return ok(null);
	}

	JSONObject changePassword(User u, String oldPassword, String password) throws JSONException {
		if (!u.password.equals(oldPassword)) {
			return fail("1004", "原密码错误");
		}
		if (password.isEmpty()) {
			return fail("1000", "密码不能为空");
		}
		u.password = password;
		return ok(null);
	}

	JSONObject checkVersion(String appVersion) throws JSONException {
		boolean needUpdate = !servedVersion.equals(appVersion);
		JSONObject data = new JSONObject();
		data.put("needUpdate", needUpdate);
		data.put("appUrl", needUpdate ? baseUrl + "app/download/" + downloadName() : JSONObject.NULL);
		data.put("versionRemark", needUpdate ? "新版本" + servedVersion : JSONObject.NULL);
		data.put("forceUpdate", false);
		return ok(data);
	}

	String downloadName() {
		return "app-" + servedVersion + ".apk";
	}

	JSONObject dictionary(String dicType) throws JSONException {
		JSONArray rows = new JSONArray();
		for (String[] row : dictionaries) {
			if (row[0].equals(dicType)) {
				rows.put(new JSONObject().put("id", row[1]).put("dicValue", row[2]));
			}
		}
		return ok(rows);
	}

	/** The dictionary value of id in dicType, or id itself when it is none. */
	String dicValue(String dicType, String id) {
		for (String[] row : dictionaries) {
			if (row[0].equals(dicType) && row[1].equals(id)) {
				return row[2];
			}
		}
		return id;
	}

	JSONObject districts(String parentCode) throws JSONException {
		JSONArray rows = new JSONArray();
		for (String[] row : districts) {
			if (row[1].equals(parentCode)) {
				rows.put(new JSONObject().put("districtCode", row[0]).put("districtName", row[2]));
			}
		}
		return ok(rows);
	}

	JSONObject corps() throws JSONException {
		JSONArray rows = new JSONArray();
		for (String[] row : corps) {
			rows.put(new JSONObject().put("id", row[0]).put("corpName", row[1]));
		}
		return ok(rows);
	}

	String corpName(String corpID) {
		for (String[] row : corps) {
			if (row[0].equals(corpID)) {
				return row[1];
			}
		}
		return null;
	}

	JSONObject publish(User u, Map<String, String> p, boolean cargo) throws JSONException {
		String start = v(p, "startLocation");
		String end = v(p, "endLocation");
		if (start.isEmpty() || end.isEmpty()) {
			return fail("3001", "请选择出发地和目的地");
		}
		long days;
		try {
			days = Long.parseLong(v(p, "expectedTime"));
		} catch (NumberFormatException e) {
			days = 0;
		}
		if (days <= 0) {
			return fail("3002", "请选择有效期");
		}
		Offer o = new Offer();
		o.id = String.valueOf(nextOffer++);
		o.cargo = cargo;
		o.code = (cargo ? "HY" : "CY") + String.format("%08d", Integer.parseInt(o.id));
		o.desc = v(p, cargo ? "publishDesc" : "vehiclePublishDesc");
		o.start = start;
		o.end = end;
		o.telphone = v(p, "telphone").isEmpty() ? u.mobile : v(p, "telphone");
		o.days = days;
		o.type = v(p, "expectedTime").equals(SAME_CITY_DAYS) ? "2" : "3";
		o.vehicleBelong = v(p, "vehicleBelong");
		o.publishTime = System.currentTimeMillis();
		o.owner = u;
		offers.add(o);
		return ok(null);
	}

	/** 1 publishing, 2 dealt, 3 expired, 4 cancelled. */
	String status(Offer o) {
		if (o.status.equals("1") && System.currentTimeMillis() > o.publishTime + o.days * DAY) {
			return "3";
		}
		return o.status;
	}

	/**
	 * One page of offers, newest first: an owner's (all states) when userId is set, otherwise the
	 * ones still publishing; filtered by type and by the start and end place tokens.
	 */
	JSONObject query(Map<String, String> p, boolean cargo) throws JSONException {
		String userId = v(p, "userId");
		String type = v(p, "type");
		int skip = (page(v(p, "pageNo")) - 1) * OFFER_PAGE;
		JSONArray rows = new JSONArray();
		for (int i = offers.size() - 1; i >= 0 && rows.length() < OFFER_PAGE; i--) {
			Offer o = offers.get(i);
			String status = status(o);
			if (o.cargo != cargo || (userId.isEmpty() ? !status.equals("1") : !o.owner.id.equals(userId))
					|| (!type.isEmpty() && !type.equals(o.type))
					|| !placeMatches(o.start, v(p, "startLocation")) || !placeMatches(o.end, v(p, "endLocation"))) {
				continue;
			}
			if (skip > 0) {
				skip--;
				continue;
			}
			rows.put(offerJson(o, status));
		}
		return ok(new JSONObject().put("rows", rows));
	}

	/** Every ';'-separated token of query ("Prov;City;") must appear in the stored place. */
	static boolean placeMatches(String place, String query) {
		for (String token : query.split(";")) {
			if (!token.trim().isEmpty() && !place.contains(token.trim())) {
				return false;
			}
		}
		return true;
	}

	JSONObject offerJson(Offer o, String status) throws JSONException {
		String prefix = o.cargo ? "goods" : "vehicle";
		JSONObject row = new JSONObject();
		row.put("id", o.id);
		row.put(prefix + "PublishCode", o.code);
		row.put(prefix + "PublishDesc", n(o.desc));
		row.put("publisherName", n(isEmpty(o.owner.name) ? o.owner.loginName : o.owner.name));
		row.put("publishTime", o.publishTime);
		row.put("startLocation", o.start);
		row.put("endLocation", o.end);
		row.put("telphone", n(o.telphone));
		row.put("publishStatus", status);
		row.put("userAuthStatus", o.owner.authStatus);
		if (!o.cargo) {
			String vehicleAuth = "1";
			for (String id : o.vehicleBelong.split(",")) {
				Vehicle c = vehicle(id.trim());
				if (c != null && c.authStatus.equals("3")) {
					vehicleAuth = "3";
				}
			}
			row.put("vehicleAuthStatus", vehicleAuth);
		}
		return row;
	}

	JSONObject updateStatus(User u, String id, String status, boolean cargo) throws JSONException {
		Offer found = null;
		for (Offer o : offers) {
			if (o.cargo == cargo && o.id.equals(id) && o.owner == u) {
				found = o;
			}
		}
		if (found == null) {
			return fail("3003", "信息不存在");
		}
		if (!status.equals("2") && !status.equals("4")) {
			return fail("3004", "状态不正确");
		}
		if (!status(found).equals("1")) {
			return fail("3005", "该信息已成交、取消或过期");
		}
		found.status = status;
		return ok(null);
	}

	/** Registers a car for authentication (authStatus 2); an own unauthenticated car is resubmitted. */
	JSONObject registerCar(User u, Map<String, String> p) throws JSONException {
		String plate = v(p, "plate").toUpperCase();
		if (plate.isEmpty()) {
			return fail("2002", "车牌号不能为空");
		}
		Vehicle c = vehicleByPlate(plate);
		if (c != null && (c.owner != u || c.authStatus.equals("2") || c.authStatus.equals("3"))) {
			return fail("2001", "车牌号已注册");
		}
		if (c == null) {
			c = newVehicle(u, plate);
		}
		c.deviceID = v(p, "deviceID");
		c.vehicleModel = dicValue("3", v(p, "vehicleModel"));
		c.vehicleLength = v(p, "vehicleLength");
		c.vehicleWeight = v(p, "vehicleWeight");
		c.vehicleDriveCode = v(p, "vehicleDriveCode");
		c.vehiclePhone = v(p, "vehiclePhone");
		c.corpID = v(p, "corpID");
		c.ownerMobile = v(p, "ownerMobile").isEmpty() ? u.mobile : v(p, "ownerMobile");
		c.authStatus = "2";
		return ok(null);
	}

	/** Adds an unauthenticated car (authStatus 1) for a plate typed in when publishing. */
	JSONObject addVehicle(User u, Map<String, String> p) throws JSONException {
		String plate = v(p, "plate").toUpperCase();
		if (plate.isEmpty()) {
			return fail("2002", "车牌号不能为空");
		}
		Vehicle c = vehicleByPlate(plate);
		if (c != null) {
			return c.owner == u ? ok(null) : fail("2001", "车牌号已注册");
		}
		c = newVehicle(u, plate);
		c.vehicleModel = v(p, "vehicleType").isEmpty() ? dicValue("3", v(p, "vehicleModel")) : v(p, "vehicleType");
		c.deviceID = v(p, "deviceID");
		c.vehicleLength = v(p, "vehicleLength");
		c.vehicleWeight = v(p, "vehicleWeight");
		c.vehicleDriveCode = v(p, "vehicleDriveCode");
		c.vehiclePhone = v(p, "vehiclePhone").isEmpty() ? u.mobile : v(p, "vehiclePhone");
		c.corpID = v(p, "corpID");
		c.ownerMobile = u.mobile;
		return ok(null);
	}

	/**
	 * Adds a car, or changes the given fields of the user's car with this plate. A remark as the
	 * modify form writes it ("车长9.6米, 载重10吨, 随车电话：138...") sets length, weight and phone.
	 */
	JSONObject addCar(User u, Map<String, String> p) throws JSONException {
		String plate = v(p, "plateNumber").toUpperCase();
		if (plate.isEmpty()) {
			return fail("2002", "车牌号不能为空");
		}
		Vehicle c = vehicleByPlate(plate);
		if (c != null && c.owner != u) {
			return fail("2001", "车牌号已注册");
		}
		if (c == null) {
			c = newVehicle(u, plate);
			c.vehiclePhone = u.mobile;
			c.ownerMobile = u.mobile;
		}
		if (!v(p, "deviceId").isEmpty()) {
			c.deviceID = v(p, "deviceId");
		}
		if (!v(p, "vehicleModel").isEmpty()) {
			c.vehicleModel = dicValue("3", v(p, "vehicleModel"));
		}
		if (!v(p, "corpId").isEmpty()) {
			c.corpID = v(p, "corpId");
		}
		Matcher changed = Pattern.compile("车长(.*), 载重(.*), 随车电话：(.*)").matcher(v(p, "remark"));
		if (changed.matches()) {
			c.vehicleLength = changed.group(1);
			c.vehicleWeight = changed.group(2);
			c.vehiclePhone = changed.group(3);
		}
		return ok(null);
	}

	Vehicle newVehicle(User u, String plate) {
		Vehicle c = new Vehicle();
		c.id = String.valueOf(nextVehicle++);
		c.plate = plate;
		c.owner = u;
		c.authStatus = "1";
		vehicles.add(c);
		return c;
	}

	Vehicle vehicle(String id) {
		for (Vehicle c : vehicles) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	Vehicle ownVehicle(User u, String id) {
		Vehicle c = vehicle(id);
		return c != null && c.owner == u ? c : null;
	}

	Vehicle vehicleByPlate(String plate) {
		for (Vehicle c : vehicles) {
			if (c.plate.equalsIgnoreCase(plate)) {
				return c;
			}
		}
		return null;
	}

	/** The user's cars (only authenticated ones when confirmed), newest first, 100 a page. */
	JSONObject carList(User u, String pageNo, boolean confirmed) throws JSONException {
		int skip = (page(pageNo) - 1) * CAR_PAGE;
		JSONArray rows = new JSONArray();
		for (int i = vehicles.size() - 1; i >= 0 && rows.length() < CAR_PAGE; i--) {
			Vehicle c = vehicles.get(i);
			if (c.owner != u || (confirmed && !c.authStatus.equals("3"))) {
				continue;
			}
			if (skip > 0) {
				skip--;
				continue;
			}
			rows.put(vehicleJson(c));
		}
		return ok(new JSONObject().put("rows", rows));
	}

	/**
	 * Cars with a known location. A numeric longitude and latitude sort them nearest first (else the
	 * latest located first); other non-empty text must appear in the plate, type or address. With a
	 * page number the answer is one page of ten plus the total.
	 */
	JSONObject located(String longitude, String latitude, String pageNo) throws JSONException {
		final Double lng = number(longitude);
		final Double lat = number(latitude);
		List<Vehicle> found = new ArrayList<Vehicle>();
		for (Vehicle c : vehicles) {
			if (c.locationTime != null && (lng != null || textMatches(c, longitude))
					&& (lat != null || textMatches(c, latitude))) {
				found.add(c);
			}
		}
		if (lng != null && lat != null) {
			found.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
		} else {
			found.sort((a, b) -> Long.compare(b.locationTime, a.locationTime));
		}
		JSONObject data = new JSONObject();
		if (pageNo != null) {
			int from = Math.min(found.size(), (page(pageNo) - 1) * LOCATED_PAGE);
			data.put("total", found.size());
			found = found.subList(from, Math.min(found.size(), from + LOCATED_PAGE));
		}
		JSONArray rows = new JSONArray();
		for (Vehicle c : found) {
			rows.put(vehicleJson(c));
		}
		return ok(data.put("rows", rows));
	}

	static boolean textMatches(Vehicle c, String text) {
		return text.isEmpty() || c.plate.contains(text) || (c.vehicleModel != null && c.vehicleModel.contains(text))
				|| (c.position != null && c.position.contains(text));
	}

	static double distance(Vehicle c, double lng, double lat) {
		return (c.lng - lng) * (c.lng - lng) + (c.lat - lat) * (c.lat - lat);
	}

	/** Every field any vehicle answer is read for. */
	JSONObject vehicleJson(Vehicle c) throws JSONException {
		JSONObject row = new JSONObject();
		row.put("id", c.id);
		row.put("vehicleID", c.id);
		row.put("plate", c.plate);
		row.put("deviceID", n(c.deviceID));
		row.put("vehicleModel", n(c.vehicleModel));
		row.put("vehicleLength", n(c.vehicleLength));
		row.put("vehicleWeight", n(c.vehicleWeight));
		row.put("vehicleDriveCode", n(c.vehicleDriveCode));
		row.put("vehiclePhone", n(c.vehiclePhone));
		row.put("authStatus", c.authStatus);
		row.put("corpID", n(c.corpID));
		row.put("corpName", n(corpName(c.corpID)));
		row.put("locationTime", c.locationTime == null ? JSONObject.NULL : c.locationTime);
		row.put("lat", c.lat == null ? JSONObject.NULL : c.lat);
		row.put("lng", c.lng == null ? JSONObject.NULL : c.lng);
		String ownerMobile = isEmpty(c.ownerMobile) ? c.owner.mobile : c.ownerMobile;
		row.put("mobile", n(ownerMobile));
		row.put("ownerMobile", n(ownerMobile));
		return row;
	}

	/** Decodes and keeps a photo; its fileUrl is served back by this server. */
	JSONObject uploadImage(User u, Map<String, String> p) throws JSONException {
		byte[] bytes;
		try {
			bytes = Base64.getMimeDecoder().decode(v(p, "imageData"));
		} catch (IllegalArgumentException e) {
			bytes = new byte[0];
		}
		if (bytes.length == 0) {
			return fail("4001", "图片数据不正确");
		}
		String fileName = v(p, "fileName");
		String ext = fileName.lastIndexOf('.') < 0 ? ".png"
				: fileName.substring(fileName.lastIndexOf('.')).toLowerCase().replaceAll("[^a-z0-9.]", "");
		String type = v(p, "imageType").replaceAll("[^A-Za-z0-9_]", "");
		String name = (type.isEmpty() ? "IMG" : type) + "_" + u.id + "_" + (nextFile++) + ext;
		files.put(name, bytes);
		// An identity card photo asks for the person's confirmation: authenticating (2).
		if (type.equals("IMG_PERSON_SFZ")) {
			u.authStatus = "2";
		}
		return ok(new JSONObject().put("fileUrl", baseUrl + "file/" + name));
	}

	/**
	 * Keeps the uploaded points under the vehicle phone, and moves every car with that phone to the
	 * latest point.
	 */
	JSONObject uploadLocation(User u, String locationData) throws JSONException {
		JSONObject data;
		try {
			data = new JSONObject(locationData);
		} catch (JSONException e) {
			return fail("5001", "定位数据不正确");
		}
		JSONArray points = data.optJSONArray("locations");
		if (points == null) {
			return fail("5001", "定位数据不正确");
		}
		String phone = data.optString("vehiclePhone", "");
		if (phone.isEmpty()) {
			phone = u.mobile;
		}
		List<JSONObject> track = tracks.computeIfAbsent(phone, k -> new ArrayList<JSONObject>());
		JSONObject latest = null;
		for (int i = 0; i < points.length(); i++) {
			JSONObject point = points.optJSONObject(i);
			if (point == null || !point.has("lat") || !point.has("lng")) {
				continue;
			}
			track.add(point);
			if (latest == null || point.optLong("time") >= latest.optLong("time")) {
				latest = point;
			}
		}
		if (latest != null) {
			for (Vehicle c : vehicles) {
				if (phone.equals(c.vehiclePhone)) {
					c.lat = latest.getDouble("lat");
					c.lng = latest.getDouble("lng");
					c.locationTime = latest.optLong("time", System.currentTimeMillis());
					c.position = latest.isNull("position") ? null : latest.optString("position");
				}
			}
		}
		return ok(null);
	}

	/** The back office's review: sets a car's authStatus (3 authenticated, 4 failed). */
	synchronized void setVehicleAuthStatus(String plate, String authStatus) {
		vehicleByPlate(plate).authStatus = authStatus;
	}

	/** The back office's review: sets a user's authStatus (3 authenticated, 4 failed). */
	synchronized void setUserAuthStatus(String account, String authStatus) {
		findUser(account).authStatus = authStatus;
	}

	/** The user whose login name or mobile is account. */
	User findUser(String account) {
		for (User u : users) {
			if (!account.isEmpty() && (account.equals(u.loginName) || account.equals(u.mobile))) {
				return u;
			}
		}
		return null;
	}

	JSONObject userJson(User u) throws JSONException {
		JSONObject user = new JSONObject();
		user.put("id", u.id);
		user.put("loginName", u.loginName);
		user.put("identityCardNumber", n(u.idCard));
		user.put("name", n(u.name));
		user.put("telphone", n(u.telphone));
		user.put("mobile", n(u.mobile));
		user.put("authStatus", u.authStatus);
		return user;
	}

	static JSONObject ok(Object data) throws JSONException {
		return new JSONObject().put("success", true).put("data", data == null ? new JSONObject() : data);
	}

	static JSONObject fail(String errorCode, String errorMsg) throws JSONException {
		return new JSONObject().put("success", false).put("errorCode", errorCode).put("errorMsg", errorMsg)
				.put("data", JSONObject.NULL);
	}

	/** A form field, "" when missing. */
	static String v(Map<String, String> p, String key) {
		String value = p.get(key);
		return value == null ? "" : value;
	}

	/** JSON null for an empty value. */
	static Object n(String value) {
		return isEmpty(value) ? JSONObject.NULL : value;
	}

	static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	static int page(String pageNo) {
		try {
			return Math.max(1, Integer.parseInt(pageNo.trim()));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	static Double number(String text) {
		try {
			return Double.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The rows of a tab-separated file beside this class; '#' lines are comments. */
	static List<String[]> table(String name) {
		List<String[]> rows = new ArrayList<String[]>();
		InputStream in = Store.class.getResourceAsStream(name);
		if (in == null) {
			throw new IllegalStateException("missing data file backend/" + name);
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\t"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read backend/" + name, e);
		}
		return rows;
	}
}
