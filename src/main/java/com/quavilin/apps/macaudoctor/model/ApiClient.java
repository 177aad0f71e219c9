/*
 * Sends each API action as a GET or a form POST and turns the answer into model state. List
 * answers are parsed by Gson into typed lists and stored through each model class's static setter,
 * while login and profile answers go to DataStore. Every call runs on the caller's thread and
 * returns only after HttpHelper answers. Clinic paging keeps its counter here, while doctor paging
 * takes the page number from the caller.
 */
package com.quavilin.apps.macaudoctor.model;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavilin.apps.macaudoctor.R;
import com.quavilin.apps.macaudoctor.http.HttpHelper;
import com.quavilin.apps.macaudoctor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Talks to the app's web API and fills the static lists of the model classes. Requests go through
 * HttpHelper to the address the favourite threads build from the string resources (read through
 * AppUtils.context), with the language tag of AppUtils.getLanguageTag(). A failed request gives
 * empty lists and false. Queries come from FilterPrefs; pages start at 1.
 */
public final class ApiClient 
{
	private static final Gson gson = new Gson();
	/** The last clinic page loaded, shared by every instance. */
	private static int clinicPage;

	public boolean login(String email, String password) {
		// The answer counts as a user only when it starts like JSON; anything else, including
		// null, is a failed login.
		String body = post("login", "email", email, "password", password);
		boolean ok = isJson(body);
		// A failed login parses "{}", so DataStore gets a User with id 0 and an empty profile,
		// which refresh turns into login status 0.
		body = ok ? body : "{}";
		// The same body fills both objects: User reads the id key, UserInfo the profile keys.
		DataStore.setUser(gson.fromJson(body, DataStore.User.class), gson.fromJson(body, DataStore.UserInfo.class));
		return ok;
	}

	public boolean checkUserExists(String email) {
		// Only the exact body "true" counts; "TRUE", trailing whitespace or a failed request
		// (null) all give false.
		return "true".equals(post("checkEmail", "email", email));
	}

	public boolean signUp(String email, String password, String firstName, String lastName, String gender, String birthday,
			String phone) {
		// Any JSON answer is success. The parsed body is not kept, so signing up does not log the
		// user in.
		return isJson(post("register", "email", email, "password", password, "firstname", firstName, "lastname", lastName,
				"gender", gender, "birthday", birthday, "phone", phone));
	}

	public void updateProfile(int userId, String firstName, String lastName, String gender, String birthday, String allergy) {
		String body = post("updateUser", "uid", String.valueOf(userId), "firstname", firstName, "lastname", lastName,
				"gender", gender, "birthday", birthday, "allergy", allergy);
		// On a non-JSON answer the profile held stays as it was. The User object is reused, so its
		// id and its needsReload flag survive the update.
		if (isJson(body)) {
			DataStore.setUser(DataStore.getUser(), gson.fromJson(body, DataStore.UserInfo.class));
		}
	}

	/** Index 0 the disclaimer, index 1 the terms of use, in the app's language. */
	public void loadTerms() {
		PageText.setAll(list(get("terms", ""), PageText.class));
	}

	public void loadFirstClinicPage(String query) {
		// Reset before the request, so the next loadNextClinicPage asks for page 2 even if this
		// request fails.
		clinicPage = 1;
		Clinic.setAll(list(get("clinics", "page=1&" + query), Clinic.class));
	}

	public void loadNextClinicPage(String query) {
		// Pre-increment: after the first page, successive calls ask for pages 2, 3, 4. The counter
		// moves on even when a request fails, so that page is not asked for again. Appends to the
		// list Clinic holds, which must therefore be mutable.
		Clinic.getAll().addAll(list(get("clinics", "page=" + ++clinicPage + "&" + query), Clinic.class));
	}

	public void loadFirstDoctorPage(String query) {
		// Nothing is reset here; the caller keeps the doctor page number for loadDoctors.
		ClinicEntry.setEntries(list(get("doctors", "page=1&" + query), ClinicEntry.class));
	}

	public void loadDoctors(int page, String query) {
		// The caller owns the page counter; asking for an already loaded page appends its rows a
		// second time.
		ClinicEntry.getEntries().addAll(list(get("doctors", "page=" + page + "&" + query), ClinicEntry.class));
	}

	public void loadDoctorDetails(int doctorId) {
		// An unknown id or a failed request leaves DoctorProfile with an empty list.
		DoctorProfile.setSelected(list(get("doctor", "id=" + doctorId), DoctorProfile.class));
	}

	public void loadClinicDetails(int clinicId) {
		Favorite.setList(list(get("clinic", "id=" + clinicId), Favorite.class));
	}

	public boolean isDoctorFavorite(int doctorId, int userId) {
		// Doctor and clinic checks share one action and differ only in the doctorid or clinicid
		// parameter.
		return "true".equals(get("isFavourite", "uid=" + userId + "&doctorid=" + doctorId));
	}

	public boolean isClinicFavorite(int clinicId, int userId) {
		return "true".equals(get("isFavourite", "uid=" + userId + "&clinicid=" + clinicId));
	}

	public void loadMyDoctors(int userId) {
		Doctor.setDoctors(list(get("myDoctors", "uid=" + userId), Doctor.class));
	}

	public void loadMyClinics(int userId) {
		FavoriteClinic.setClinics(list(get("myClinics", "uid=" + userId), FavoriteClinic.class));
	}

	private static String url(String action, String query) {
		// AppUtils.context must be set before any request, or this throws.
		Resources res = AppUtils.context.getResources();
		// The address is assembled from string resources. The query always starts with lang, and a
		// non-empty extra query follows after '&': action doctor with "id=5" ends in
		// "/doctor?lang=TAG&id=5".
		return "https://" + res.getString(R.string.MMacau) + "888:" + res.getString(R.string.MAuthor) + "888@"
				+ res.getString(R.string.Domain) + "/" + res.getString(R.string.TranChinese) + "/" + res.getString(R.string.Client)
				+ res.getString(R.string.API) + "/" + action + "?lang=" + AppUtils.getLanguageTag() + (query.equals("") ? "" : "&" + query);
	}

	private static String get(String action, String query) {
		return HttpHelper.httpGetWithAuth(url(action, query));
	}

	/** Form fields as name, value, name, value... */
	private static String post(String action, String... fields) {
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		// Fields must come in name, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException at the last name.
		for (int i = 0; i < fields.length; i += 2) {
			pairs.add(new BasicNameValuePair(fields[i], fields[i + 1]));
		}
		// POSTs always pass an empty query, so only lang is in the address and the fields go in
		// the body.
		return HttpHelper.httpPost(url(action, ""), pairs);
	}

	private static boolean isJson(String body) {
		// Only the first character is checked: leading whitespace or an HTML error page gives
		// false, while a body that starts with { but is cut off passes here and makes Gson throw.
		return body != null && (body.startsWith("{") || body.startsWith("["));
	}

	private static <T> List<T> list(String body, Class<T> type) {
		// T is erased at run time, so TypeToken.getParameterized builds List<type> for Gson. A
		// non-JSON body gives a new empty ArrayList, which callers can still append to.
		return isJson(body) ? gson.<List<T>>fromJson(body, TypeToken.getParameterized(List.class, type).getType())
				: new ArrayList<T>();
	}
}
