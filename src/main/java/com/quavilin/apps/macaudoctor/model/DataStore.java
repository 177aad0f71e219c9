/*
 * Keeps the session in static fields. ApiClient's setUser stores the User and UserInfo parsed from
 * one answer, and refresh derives the login status from the user id. The status is cached, so any
 * code that swaps the user must call refresh; setUser does. The favourite flag is a separate
 * switch that callers set and read for the screen shown.
 */
package com.quavilin.apps.macaudoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 * App-wide state: the logged-in user (id 0 while nobody is), his profile, the login status, the
 * favourite flag of the opened doctor or clinic.
 */
public final class DataStore 
{
	/**
	 * The user's id as the server sends it, and whether his favourites list must be reloaded; it
	 * must for a user whose favourites were never loaded.
	 */
	public static final class User {
		@SerializedName("id")
		private int userId;
		/**
		 * Gson creates User through its no-argument constructor, so a freshly parsed user starts
		 * with true; transient keeps the flag out of the JSON.
		 */
		private transient boolean needsReload = true;

		public final int getUserId() {
			return userId;
		}

		public final boolean needsReload() {
			return needsReload;
		}

		public final void setNeedsReload(boolean needsReload) {
			this.needsReload = needsReload;
		}
	}

	/**
	 * The profile shown in MyInfo. Gender is "male" or "female"; the birthday reads "year-month-day".
	 */
	public static final class UserInfo {
		@SerializedName("firstname")
		private String firstName;
		@SerializedName("lastname")
		private String lastName;
		@SerializedName("gender")
		private String gender;
		@SerializedName("birthday")
		private String birthday;
		@SerializedName("allergy")
		private String allergy;

		public final String getFirstName() {
			return firstName;
		}

		public final String getLastName() {
			return lastName;
		}

		public final String getGender() {
			return gender;
		}

		public final String getBirthday() {
			return birthday;
		}

		public final String getAllergy() {
			return allergy;
		}
	}

	/**
	 * Starts as an empty User with id 0, so no one is logged in before the first login.
	 */
	private static User user = new User();
	private static UserInfo userInfo = new UserInfo();
	/**
	 * 1 or 0 as set by refresh; stays 0 until the first refresh.
	 */
	private static int loginStatus;
	/**
	 * Not reset by setUser; it keeps its last value until setFavourite is called.
	 */
	private static boolean favourite;

	public static User getUser() {
		return user;
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	/** Set by ApiClient's login (an empty user after a failed one) and profile update. */
	static void setUser(User user, UserInfo userInfo) {
		DataStore.user = user;
		DataStore.userInfo = userInfo;
		refresh();
	}

	/** Brings the login status up to date with the user held: 1 logged in, 0 not. */
	public static void refresh() {
		// Example: id 42 gives 1; id 0 from a failed login, or any negative id, gives 0.
		loginStatus = user.getUserId() > 0 ? 1 : 0;
	}

	public static int getLoginStatus() {
		return loginStatus;
	}

	public static boolean isFavourite() {
		return favourite;
	}

	public static void setFavourite(boolean favourite) {
		DataStore.favourite = favourite;
	}
}
