package com.quavilin.apps.macaudoctor;

import android.app.Activity;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResCheckTmp {
  @Test public void inflateAll() throws Exception {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    a.setTheme(R.style.Theme_MacauDoctor);
    LayoutInflater inf = LayoutInflater.from(a);
    int[] ids = {R.layout.doctorphotos, R.layout.left_slidingmenu, R.layout.mydoclist_header, R.layout.activity_main, R.layout.fragment_searchdoctor};
    for (int id : ids) {
      System.out.println("BEFORE " + a.getResources().getResourceEntryName(id)); System.out.flush();
      inf.inflate(id, null);
      System.out.println("AFTER"); System.out.flush();
    }
  }
}
