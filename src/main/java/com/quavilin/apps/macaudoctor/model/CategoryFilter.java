/*
 * Holds the specialty lists of both search filters as five pairs of static lists, one of names and
 * one of ids, which must stay equal in length so that a row picked by position maps to its id.
 * Every setter stores the caller's list reference rather than a copy, so that list becomes the
 * shared one and later edits to it show everywhere. Getters hand out the live lists.
 */
package com.quavilin.apps.macaudoctor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Specialty lists, filled by FilterOptions; names and ids pair by index. The doctor filter's top list
 * (getCategoryNames / getCategoryIds: all, western and Chinese medicine, dentistry) opens a sub-list for rows
 * 1 to 3: departments, Chinese medicine categories, dentistry. getNames / getKeys are the clinic types.
 */
public final class CategoryFilter 
{
	/**
	 * Top list of the doctor filter; its row number chooses which of the three sub-lists below
	 * opens.
	 */
	private static List<String> categoryNames = new ArrayList<String>();
	private static List<String> categoryIds = new ArrayList<String>();
	/**
	 * Sub-list for top row 1.
	 */
	private static List<String> departmentNames = new ArrayList<String>();
	private static List<String> departmentIds = new ArrayList<String>();
	/**
	 * Sub-list for top row 2, the Chinese medicine categories.
	 */
	private static List<String> secondSubcategoryNames = new ArrayList<String>();
	private static List<String> secondSubcategoryIds = new ArrayList<String>();
	/**
	 * Sub-list for top row 3.
	 */
	private static List<String> dentistryNames = new ArrayList<String>();
	private static List<String> dentistryIds = new ArrayList<String>();
	/**
	 * Clinic types of the clinic list, separate from the doctor filter lists.
	 */
	private static List<String> clinicTypeNames = new ArrayList<String>();
	private static List<String> clinicTypeIds = new ArrayList<String>();

	public static List<String> getCategoryNames() {
		return categoryNames;
	}

	public static void setCategoryNames(List<String> categoryNames) {
		CategoryFilter.categoryNames = categoryNames;
	}

	public static List<String> getCategoryIds() {
		return categoryIds;
	}

	public static void setCategoryIds(List<String> categoryIds) {
		CategoryFilter.categoryIds = categoryIds;
	}

	/**
	 * Getter and setter names differ: getFirstSubcategoryNames and getFirstSubcategoryIds read
	 * what setDepartmentNames and setDepartmentIds store.
	 */
	public static List<String> getFirstSubcategoryNames() {
		return departmentNames;
	}

	public static void setDepartmentNames(List<String> departmentNames) {
		CategoryFilter.departmentNames = departmentNames;
	}

	public static List<String> getFirstSubcategoryIds() {
		return departmentIds;
	}

	public static void setDepartmentIds(List<String> departmentIds) {
		CategoryFilter.departmentIds = departmentIds;
	}

	public static List<String> getSecondSubcategoryNames() {
		return secondSubcategoryNames;
	}

	public static void setSecondSubcategoryNames(List<String> secondSubcategoryNames) {
		CategoryFilter.secondSubcategoryNames = secondSubcategoryNames;
	}

	public static List<String> getSecondSubcategoryIds() {
		return secondSubcategoryIds;
	}

	public static void setSecondSubcategoryIds(List<String> secondSubcategoryIds) {
		CategoryFilter.secondSubcategoryIds = secondSubcategoryIds;
	}

	/**
	 * getThirdSubcategoryNames and getThirdSubcategoryIds read what setDentistryNames and
	 * setDentistryIds store.
	 */
	public static List<String> getThirdSubcategoryNames() {
		return dentistryNames;
	}

	public static void setDentistryNames(List<String> dentistryNames) {
		CategoryFilter.dentistryNames = dentistryNames;
	}

	public static List<String> getThirdSubcategoryIds() {
		return dentistryIds;
	}

	public static void setDentistryIds(List<String> dentistryIds) {
		CategoryFilter.dentistryIds = dentistryIds;
	}

	/**
	 * getNames and getKeys read what setClinicTypeNames and setClinicTypeIds store.
	 */
	public static List<String> getNames() {
		return clinicTypeNames;
	}

	public static void setClinicTypeNames(List<String> clinicTypeNames) {
		CategoryFilter.clinicTypeNames = clinicTypeNames;
	}

	public static List<String> getKeys() {
		return clinicTypeIds;
	}

	public static void setClinicTypeIds(List<String> clinicTypeIds) {
		CategoryFilter.clinicTypeIds = clinicTypeIds;
	}
}
