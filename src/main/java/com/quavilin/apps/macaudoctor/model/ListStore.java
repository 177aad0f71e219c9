/*
 * Keeps eight static string lists as four pairs, one of labels and one of ids, for the region
 * pickers. Each setter stores the caller's list itself, and each getter returns it live. The lists
 * are reached only through the getter and setter names here, whatever they hold; the getters'
 * comments say what each one holds. A picker reads index i of an id list for row i of its label
 * list, so both lists of a pair must be set together with equal lengths.
 */
package com.quavilin.apps.macaudoctor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Region lists of both filters, filled by FilterOptions. Each dialog shows one list and stores the id at
 * the same index of its partner: regions (getClinicNames / getClinicAddresses), Macau districts
 * (getClinicPhones / getDoctorNames), Taipa sub-regions (getDoctorSpecialties / getDoctorPhotos) and Coloane
 * sub-regions (getFavoriteDoctorIds / getFavoriteClinicIds).
 */
public final class ListStore 
{
	/**
	 * Paired by index with clinicAddresses.
	 */
	private static List<String> clinicNames = new ArrayList<String>();
	private static List<String> clinicAddresses = new ArrayList<String>();
	/**
	 * Paired by index with doctorNames.
	 */
	private static List<String> clinicPhones = new ArrayList<String>();
	private static List<String> doctorNames = new ArrayList<String>();
	/**
	 * Paired by index with doctorPhotos.
	 */
	private static List<String> doctorSpecialties = new ArrayList<String>();
	private static List<String> doctorPhotos = new ArrayList<String>();
	/**
	 * Paired by index with favoriteClinicIds.
	 */
	private static List<String> favoriteDoctorIds = new ArrayList<String>();
	private static List<String> favoriteClinicIds = new ArrayList<String>();

	/** Region names. */
	public static List<String> getClinicNames() {
		return clinicNames;
	}

	/**
	 * Replace clinicAddresses in the same step, or a picker can read an id that the new names do
	 * not match.
	 */
	public static void setClinicNames(List<String> clinicNames) {
		ListStore.clinicNames = clinicNames;
	}

	/** Region ids. */
	public static List<String> getClinicAddresses() {
		return clinicAddresses;
	}

	public static void setClinicAddresses(List<String> clinicAddresses) {
		ListStore.clinicAddresses = clinicAddresses;
	}

	/** District names. */
	public static List<String> getClinicPhones() {
		return clinicPhones;
	}

	public static void setClinicPhones(List<String> clinicPhones) {
		ListStore.clinicPhones = clinicPhones;
	}

	/** District ids. */
	public static List<String> getDoctorNames() {
		return doctorNames;
	}

	public static void setDoctorNames(List<String> doctorNames) {
		ListStore.doctorNames = doctorNames;
	}

	/** Taipa sub-region names. */
	public static List<String> getDoctorSpecialties() {
		return doctorSpecialties;
	}

	public static void setDoctorSpecialties(List<String> doctorSpecialties) {
		ListStore.doctorSpecialties = doctorSpecialties;
	}

	/** Taipa sub-region ids. */
	public static List<String> getDoctorPhotos() {
		return doctorPhotos;
	}

	public static void setDoctorPhotos(List<String> doctorPhotos) {
		ListStore.doctorPhotos = doctorPhotos;
	}

	/** Coloane sub-region names. */
	public static List<String> getFavoriteDoctorIds() {
		return favoriteDoctorIds;
	}

	public static void setFavoriteDoctorIds(List<String> favoriteDoctorIds) {
		ListStore.favoriteDoctorIds = favoriteDoctorIds;
	}

	/** Coloane sub-region ids. */
	public static List<String> getFavoriteClinicIds() {
		return favoriteClinicIds;
	}

	public static void setFavoriteClinicIds(List<String> favoriteClinicIds) {
		ListStore.favoriteClinicIds = favoriteClinicIds;
	}
}
