/*
 * Builds the option lists for the doctor search filters. Each populate method fills one or more
 * name/id list pairs, taking most names from the app's string resources through
 * MainActivity.getInstance(), then hands the pairs to static setters on CategoryFilter,
 * GenderFilter, LanguageFilter or ListStore. Every pair begins with the id "-1" beside an All,
 * AllCategories or AllRegion label. The ids after it follow a fixed order that must match the
 * names added at the same positions. The methods fill separate fields and can run in any order,
 * but each one needs MainActivity's instance to exist with its resources loaded.
 */
package com.quavilin.apps.macaudoctor.model;

import com.quavilin.apps.macaudoctor.MainActivity;
import com.quavilin.apps.macaudoctor.R;

import java.util.ArrayList;
import java.util.List;

// Each names list is parallel to its ids list: the id at an index belongs to the name at that index.
public final class FilterOptions 
{
    /**
     * Twenty-two lists forming eleven name/id pairs; each pair is filled by exactly one populate
     * method and stays empty until that method runs.
     */
    private List<String> languageNames, languageIds, genderNames, genderIds, specialtyNames, specialtyIds, clinicTypeNames,
        clinicTypeIds, categoryNames, categoryIds, departmentNames, departmentIds, dentistryNames, dentistryIds,
            regionNames, regionIds, subregionNames, subregionIds, districtNames, districtIds, coloaneNames, coloaneIds;
    
    /**
     * Only creates the empty lists; nothing is loaded here, so a caller must invoke the populate
     * methods it needs before the filters get any options.
     */
    public FilterOptions()
    {
        languageNames = new ArrayList();
        languageIds = new ArrayList();
        genderNames = new ArrayList();
        genderIds = new ArrayList();
        specialtyNames = new ArrayList();
        specialtyIds = new ArrayList();
        clinicTypeNames = new ArrayList();
        clinicTypeIds = new ArrayList();
        categoryNames = new ArrayList();
        categoryIds = new ArrayList();
        departmentNames = new ArrayList();
        departmentIds = new ArrayList();
        dentistryNames = new ArrayList();
        dentistryIds = new ArrayList();
        regionNames = new ArrayList();
        regionIds = new ArrayList();
        subregionNames = new ArrayList();
        subregionIds = new ArrayList();
        districtNames = new ArrayList();
        districtIds = new ArrayList();
        coloaneNames = new ArrayList();
        coloaneIds = new ArrayList();
    }
    
    /**
     * Fills five pairs in one pass: the specialty choice plus the clinic type, department,
     * category and dentistry lists. It then passes all ten lists to CategoryFilter. Each call
     * appends, so calling it twice gives every list a second copy; for example, specialtyNames
     * grows from 4 to 8 entries.
     */
    public final void populateSpecialties()
    {
        // Each label is looked up in MainActivity's resources when this runs, so the lists hold
        // strings for whatever resources are loaded then. If getInstance() returned null, the
        // first lookup would throw NullPointerException.
        this.specialtyNames.add(MainActivity.getInstance().getResources().getString(R.string.AllCategories));
        this.specialtyNames.add(MainActivity.getInstance().getResources().getString(R.string.WMedicine));
        this.specialtyNames.add(MainActivity.getInstance().getResources().getString(R.string.CMedicine));
        this.specialtyNames.add(MainActivity.getInstance().getResources().getString(R.string.Dentist));
        
        // Four ids for the four names above, in the same order: index 0 "-1" goes with
        // AllCategories and index 3 "2" goes with Dentist.
        this.specialtyIds.add("-1"); this.specialtyIds.add("0"); this.specialtyIds.add("1"); this.specialtyIds.add("2");
        
        this.clinicTypeNames.add(MainActivity.getInstance().getResources().getString(R.string.AllCategories));
        this.clinicTypeNames.add(MainActivity.getInstance().getResources().getString(R.string.WestClinic));
        this.clinicTypeNames.add(MainActivity.getInstance().getResources().getString(R.string.ChineseClinic));
        this.clinicTypeNames.add(MainActivity.getInstance().getResources().getString(R.string.ToothClinic));
        this.clinicTypeNames.add(MainActivity.getInstance().getResources().getString(R.string.BeautyClinic));
        
        // Five ids matching the five clinic type names, so BeautyClinic at index 4 pairs with "3".
        this.clinicTypeIds.add("-1"); this.clinicTypeIds.add("0"); this.clinicTypeIds.add("1"); this.clinicTypeIds.add("2"); this.clinicTypeIds.add("3");
        
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.General));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.InternalMedicine));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Otorhinolaryngology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Urology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.OrthopaedicsandTraumatology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Pediatrics));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.DermatologyandVenereology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Ophthalmology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.GastroenterologyandHepatology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.ObstetricsandGynecology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Cardiology));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.EndocrinologyDiabetesandMetabolism));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.GeneralSurgery));
        this.departmentNames.add(MainActivity.getInstance().getResources().getString(R.string.Physiatry));
        
        // These ids are not in ascending order, so position alone links each id to its name. For
        // example, index 6 is Pediatrics with id "4", and Physiatry at index 14 gets "5". Adding a
        // department means inserting its name and its id at the same index.
        this.departmentIds.add("-1"); this.departmentIds.add("1"); this.departmentIds.add("6"); this.departmentIds.add("7");
        this.departmentIds.add("8"); this.departmentIds.add("9"); this.departmentIds.add("4"); this.departmentIds.add("11");
        this.departmentIds.add("22"); this.departmentIds.add("12"); this.departmentIds.add("2"); this.departmentIds.add("14");
        this.departmentIds.add("15"); this.departmentIds.add("16"); this.departmentIds.add("5");
        
        this.categoryNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.categoryNames.add(MainActivity.getInstance().getResources().getString(R.string.General));
        this.categoryNames.add(MainActivity.getInstance().getResources().getString(R.string.OrthopaedicsandTraumatology));
        this.categoryNames.add(MainActivity.getInstance().getResources().getString(R.string.AcupunctureandMoxibustion));

        // This pair reuses the General and OrthopaedicsandTraumatology labels from the department
        // list, and gives them the same ids "1" and "9" that the department list does.
        this.categoryIds.add("-1"); this.categoryIds.add("1"); this.categoryIds.add("9"); this.categoryIds.add("19");
        
        this.dentistryNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.dentistryNames.add(MainActivity.getInstance().getResources().getString(R.string.General));
        this.dentistryNames.add(MainActivity.getInstance().getResources().getString(R.string.Orthodontics));
        this.dentistryNames.add(MainActivity.getInstance().getResources().getString(R.string.OralMaxillofacialSurgery));

        // Dentistry also pairs General with "1"; its two other ids are "20" and "21".
        this.dentistryIds.add("-1"); this.dentistryIds.add("1"); this.dentistryIds.add("20"); this.dentistryIds.add("21");
        
        // The new instance is not kept; the lists reach CategoryFilter through the static setters
        // below.
        new CategoryFilter();
        
        // The category setters receive the specialty pair, and the second subcategory setters
        // receive the category pair. Each setter call takes one half of a matching ids/names pair.
        CategoryFilter.setCategoryIds(this.specialtyIds); CategoryFilter.setCategoryNames(this.specialtyNames);
        CategoryFilter.setSecondSubcategoryIds(this.categoryIds); CategoryFilter.setSecondSubcategoryNames(this.categoryNames);
        CategoryFilter.setDepartmentIds(this.departmentIds); CategoryFilter.setDepartmentNames(this.departmentNames);
        CategoryFilter.setDentistryIds(this.dentistryIds); CategoryFilter.setDentistryNames(this.dentistryNames);
        CategoryFilter.setClinicTypeIds(this.clinicTypeIds); CategoryFilter.setClinicTypeNames(this.clinicTypeNames);
    }
    
    /**
     * Fills the gender pair and passes it to GenderFilter.
     */
    public final void populateGenders()
    {
    	// Ids are added before names but they share indexes: "-1" is All, "1" is Male and "0" is
    	// Female, so the ids do not follow numeric order.
    	this.genderIds.add("-1"); this.genderIds.add("1"); this.genderIds.add("0");
        this.genderNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
    	this.genderNames.add(MainActivity.getInstance().getResources().getString(R.string.Male));
        this.genderNames.add(MainActivity.getInstance().getResources().getString(R.string.Female));
    	new GenderFilter();
    	GenderFilter.setGenderIds(this.genderIds); GenderFilter.setGenderNames(this.genderNames);
    }
    
    public final void populateLanguages()
    {
        // Ids "-1" to "3" in sequence, matching All, Cantonese, Mandarin, English and Português in
        // that order.
        this.languageIds.add("-1"); this.languageIds.add("0"); this.languageIds.add("1"); this.languageIds.add("2"); this.languageIds.add("3");
        this.languageNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.languageNames.add(MainActivity.getInstance().getResources().getString(R.string.Cantonese));
        this.languageNames.add(MainActivity.getInstance().getResources().getString(R.string.Mandarin));
        // English and Português are fixed literals, not resource lookups. These two labels read
        // the same under any loaded resources, while the three before them follow the resources.
        this.languageNames.add("English");
        this.languageNames.add("Português");
        // The new instance is not kept. The pair is stored through LanguageFilter's static
        // setters, which replace the empty lists that class starts with.
        new LanguageFilter();
        LanguageFilter.setLanguageIds(this.languageIds); LanguageFilter.setLanguageNames(this.languageNames);
    }
    
    /**
     * Fills the region pair, where "0", "1" and "2" sit beside Macau, Taipa and Coloane.
     */
    public final void populateRegions()
    {
        this.regionIds.add("-1"); this.regionIds.add("0"); this.regionIds.add("1"); this.regionIds.add("2");
        this.regionNames.add(MainActivity.getInstance().getResources().getString(R.string.AllRegion));
        this.regionNames.add(MainActivity.getInstance().getResources().getString(R.string.Macau));
        this.regionNames.add(MainActivity.getInstance().getResources().getString(R.string.Taipa));
        this.regionNames.add(MainActivity.getInstance().getResources().getString(R.string.Coloane));
        new ListStore();
        // Region names go to ListStore.setClinicNames and region ids go to
        // ListStore.setClinicAddresses, so code reading them back must look under those setters.
        ListStore.setClinicNames(this.regionNames); ListStore.setClinicAddresses(this.regionIds);
    }
    
    /**
     * Fills the 29-entry district pair and hands it to ListStore.
     */
    public final void populateDistricts()
    {
        // Twenty-nine ids, skipping 23, 29, 34, 43 and 44. The names below must stay in step:
        // index 1 "18" is BorderGate, and the last, index 28 "50", is NAPE.
        this.districtIds.add("-1"); this.districtIds.add("18"); this.districtIds.add("19"); this.districtIds.add("20"); this.districtIds.add("21");
        this.districtIds.add("22"); this.districtIds.add("24"); this.districtIds.add("25"); this.districtIds.add("26"); this.districtIds.add("27");
        this.districtIds.add("28"); this.districtIds.add("30"); this.districtIds.add("31"); this.districtIds.add("32"); this.districtIds.add("33");
        this.districtIds.add("35"); this.districtIds.add("36"); this.districtIds.add("37"); this.districtIds.add("38"); this.districtIds.add("39");
        this.districtIds.add("40"); this.districtIds.add("41"); this.districtIds.add("42"); this.districtIds.add("45"); this.districtIds.add("46");
        this.districtIds.add("47"); this.districtIds.add("48"); this.districtIds.add("49"); this.districtIds.add("50");
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.BorderGate));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.ToiSan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.FaiChiKei));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.IlhaVerde));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.IaoHon));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.HakShaWan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.NgaLimFong));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.KouSiTak));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SamChunTang));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.VenceslaudeMorais));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.CoronelMesquita));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.AlmiranteLacerda));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SaLeiTou));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SanKiuLouLimIoc));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.LinSengKiangWu));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.Camoes));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.HoLanYuan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.HortaDAMITRAShuiHangMie));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SPauloMonte));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SanMaLou));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.DrRodrigoRodrigues));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.InfanteDHenrique));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.PonteeHorta));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.HaWan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.Barra));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.NamWan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.SaiVan));
        this.districtNames.add(MainActivity.getInstance().getResources().getString(R.string.NAPE));
        new ListStore();
        // Unlike populateRegions, the ids come first here: districtIds go to setDoctorNames and
        // districtNames go to setClinicPhones.
        ListStore.setDoctorNames(this.districtIds); ListStore.setClinicPhones(this.districtNames);
    }
    
    public final void populateSubregions()
    {
        // Six ids, "-1" then "51" to "55" with no gaps, matching All and the five names below;
        // MacauJockeyClub at index 5 pairs with "55".
        this.subregionIds.add("-1"); this.subregionIds.add("51"); this.subregionIds.add("52"); this.subregionIds.add("53"); this.subregionIds.add("54");
        this.subregionIds.add("55");
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.TaipaDowntown));
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.UniversityofMacau));
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.MacaoUniversityofScienceandTechnology));
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.BaíadeNossaSenhoradeEsperança));
        this.subregionNames.add(MainActivity.getInstance().getResources().getString(R.string.MacauJockeyClub));
        new ListStore();
        // Here the names go to setDoctorSpecialties and the ids go to setDoctorPhotos.
        ListStore.setDoctorSpecialties(this.subregionNames); ListStore.setDoctorPhotos(this.subregionIds);
    }
    
    public final void populateColoane()
    {
        // Six ids: "-1", "58", then "60" to "63". Because "59" does not appear, ColoaneDowntown at
        // index 2 has id "60".
        this.coloaneIds.add("-1"); this.coloaneIds.add("58"); this.coloaneIds.add("60"); this.coloaneIds.add("61"); this.coloaneIds.add("62");
        this.coloaneIds.add("63");
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.All));
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.CotaiRegion));
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.ColoaneDowntown));
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.KauOu));
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.CheocVanBeach));
        this.coloaneNames.add(MainActivity.getInstance().getResources().getString(R.string.HacSaBeach));
        new ListStore();
        // Names go to setFavoriteDoctorIds and ids go to setFavoriteClinicIds.
        ListStore.setFavoriteDoctorIds(this.coloaneNames); ListStore.setFavoriteClinicIds(this.coloaneIds);
    }
}
