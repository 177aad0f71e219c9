/*
 * Shows the user's favorite doctors, favorite clinics and an appointments heading as one sectioned
 * list, built from the static lists in Doctor and FavoriteClinic. onCreateView fills titles and
 * adapters from whatever those lists hold, and onResume starts FavoriteLoadTask when the user is
 * flagged for reload, which rebuilds the list after fetching. A tap goes through
 * FavoriteItemClickListener to a Load thread, which later posts to one of the two handlers here.
 * The progress dialog and ApiClient are static, so all instances share them.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.FavoriteClinic;
import com.quavilin.apps.macaudoctor.model.DataStore;
import com.quavilin.apps.macaudoctor.model.Doctor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoriteListFragment extends SherlockFragment {
    /**
     * Set by FavoriteItemClickListener before a details load starts and dismissed when loading
     * ends, as ClinicDetailsHandler does.
     */
    static ProgressDialog progressDialog;
    static ApiClient dataService = new ApiClient();
    /**
     * Section headers in list order: doctors, clinics, appointments; loadTitles fills them and
     * must run before buildAdapters reads them.
     */
    private static final String[] titles = new String[3];

    EmptyPlaceholder imageLoader = new EmptyPlaceholder();
    final String logTag = "AsyncTaskTest";
    SectionedAdapter sectionAdapter;
    private ListView listView;
    private ImageSimpleAdapter doctorAdapter;
    private ArrayList<HashMap<String, Object>> doctorData;
    private ArrayList<HashMap<String, Object>> clinicData;
    private ArrayList<HashMap<String, Object>> appointmentData;
    private ImageSimpleAdapter clinicAdapter;
    private SimpleAdapter appointmentAdapter;
    ArrayList<Map<String, String>> items;

    /**
     * Made with the no-argument Handler constructor, so messages are delivered on the looper of
     * the thread that constructs the fragment.
     */
    Handler doctorDetailsHandler = new FavoriteDoctorDetailsHandler(this);

    Handler clinicDetailsHandler = new ClinicDetailsHandler(this);

    /**
     * Embeds the current counts, so titles go stale unless this is called again after the lists
     * change; three favorite doctors give the doctors title followed by " (3)".
     */
    public static void loadTitles() {
        titles[0] = MainActivity.getInstance().getResources()
                .getString(R.string.MyFavoriteDoctors)
                + " ("
                + Doctor.getDoctorCount() + ")";
        titles[1] = MainActivity.getInstance().getResources()
                .getString(R.string.MyFavoriteClinics)
                + " ("
                + FavoriteClinic.getClinicCount() + ")";
        titles[2] = MainActivity.getInstance().getResources()
                .getString(R.string.MyAppointments) + " ";
    }

    /**
     * Returns at once; the thread loads the doctor and then signals doctorDetailsHandler.
     */
    static void showDoctorDetails(FavoriteListFragment fragment, int doctorId) {
        new LoadDoctorThread(fragment, doctorId).start();
    }

    static void showClinicDetails(FavoriteListFragment fragment, int clinicId) {
        new LoadClinicThread(fragment, clinicId).start();
    }

    private void buildDoctorData() {
        doctorData = new ArrayList<HashMap<String, Object>>();
        String clinicListTitlePatten = getResources().getString(
                R.string.clinic_list_item_title);
        for (int i = 0; i < Doctor.getDoctors().size(); i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            String imgUrl = null;
            // A missing or blank small picture falls back to a drawable resource id, so "Avatar"
            // holds either a URL string or an Integer.
            if (Doctor.getDoctors().get(i).getPicUrlSmall() != null
                    && !Doctor.getDoctors().get(i).getPicUrlSmall().trim()
                    .equals("")) {
                imgUrl = "http://www.healthportal.example/images/d/"
                        + Doctor.getDoctors().get(i).getPicUrlSmall();
                item.put("Avatar", imgUrl);
            }
            else {
                item.put("Avatar", R.drawable.doctorlist_cellicon);
            }
            // The pattern gets the 1-based row number and the name, so the first doctor is
            // numbered 1.
            item.put("Name", String.format(clinicListTitlePatten, i + 1,
                    Doctor.getDoctors().get(i).getName()));
            item.put("Clinic", Doctor.getDoctors().get(i).getClinic());
            item.put("Distance", "");
            this.doctorData.add(item);
        }

    }

    /**
     * Rebuilds the clinic, doctor and appointment adapters from the static lists, appends them as
     * sections to sectionAdapter and sets it on the list. Sections are added on every call, so
     * callers hand it a new SectionedAdapter first, as onCreateView and FavoriteLoadTask do.
     */
    public final void buildAdapters() {
        this.clinicData = new ArrayList<HashMap<String, Object>>();
        String clinicListTitlePatten = getResources().getString(
                R.string.clinic_list_item_title);
        for (int i = 0; i < FavoriteClinic.getClinics().size(); i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            String imgUrl = null;
            if (FavoriteClinic.getClinics().get(i).getPicUrl() != null
                    && !FavoriteClinic.getClinics().get(i).getPicUrl().trim()
                    .equals("")) {
                imgUrl = "http://www.healthportal.example/images/c/"
                        + FavoriteClinic.getClinics().get(i).getPicUrl();
                item.put("Avatar", imgUrl);
            }
            else {
                item.put("Avatar", R.drawable.cliniclist_cellicon);
            }
            item.put("Name", String.format(clinicListTitlePatten, i + 1,
                    FavoriteClinic.getClinics().get(i).getName()));
            this.clinicData.add(item);
        }

        this.clinicAdapter = new ImageSimpleAdapter(getActivity(),
                clinicData, R.layout.mycliniclist_item, new String[] { "Avatar",
                        "Name" }, new int[] { R.id.clinicavatar,
                        R.id.clinicname });

        buildDoctorData();
        this.doctorAdapter = new ImageSimpleAdapter(getActivity(),
                doctorData, R.layout.mydoctorlist_item, new String[] {
                        "Avatar", "Name", "Clinic", "Distance" }, new int[] {
                        R.id.mydoctoravatar, R.id.doctorname,
                        R.id.doccellclinicname, R.id.doccelldistance });

        // The appointments list is created empty and nothing fills it here, so that section has no
        // rows of its own.
        this.appointmentData = new ArrayList<HashMap<String, Object>>();
        this.appointmentAdapter = new SimpleAdapter(getActivity(),
                appointmentData, R.layout.doctorlist_item, new String[] {
                        "Avatar", "Name", "Clinic", "Distance" }, new int[] {
                        R.id.doctoravatar, R.id.doctorname,
                        R.id.doccellclinicname, R.id.doccelldistance });

        this.sectionAdapter.addSection(titles[0], this.doctorAdapter);
        this.sectionAdapter.addSection(titles[1], this.clinicAdapter);
        this.sectionAdapter.addSection(titles[2], this.appointmentAdapter);

        this.listView.setAdapter(this.sectionAdapter);
        // The listener reads the static lists again on each tap, so rows must stay in the same
        // order as those lists.
        this.listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its handlers and data, across configuration changes instead of
        // recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater
                .inflate(R.layout.fragment_mydoctor, container, false);
        // A fresh adapter each time the view is made, because buildAdapters appends sections
        // rather than replacing them.
        this.sectionAdapter = new SectionedAdapter(getActivity());
        this.items = new ArrayList<Map<String, String>>();
        this.listView = (ListView) root.findViewById(R.id.mydoc_list);
        loadTitles();
        buildAdapters();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads only when flagged, for example after ClinicFavoriteThread stores a new favorite;
        // the task clears the flag when done.
        if (DataStore.getUser().needsReload()) {
            new FavoriteLoadTask(this).execute(0, 0, 0);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
