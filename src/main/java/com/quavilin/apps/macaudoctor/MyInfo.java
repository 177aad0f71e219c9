/*
 * Edits the user's profile. Fields are filled from DataStore.getUserInfo(), gender and birthday
 * are chosen through buttons handled by GenderClickListener and BirthdayClickListener, and
 * SaveInfoClickListener handles the update button. updateInfo gathers the current field values,
 * shows a progress dialog and hands the values to UpdateInfoThread. The gender and birthday
 * buttons are static, so updateInfo reads them without an instance.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.quavilin.apps.macaudoctor.model.DataStore;

public class MyInfo extends SherlockFragmentActivity
{
  EditText lastNameEdit;
  EditText firstNameEdit;
  /**
   * These static fields hold the buttons of the most recently created MyInfo.
   */
  public static Button genderButton;
  public static Button birthButton;
  EditText allergyEdit;
  private Button updateButton;
  ProgressDialog progressDialog;
  /**
   * These hold the parts set by setBirthDate.
   */
  int birthYear;
  int birthMonth;
  int birthDay;
  Handler handler = new MyInfoDismissHandler(this);

  // Splits a "year-month-day" date into its parts; the month is zero-based
  static void setBirthDate(MyInfo info, String date)
  {
    // "1990-05-17" gives 1990, 4 and 17. Fewer than three parts throws
    // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
    String[] parts = date.split("-");
    info.birthYear = Integer.valueOf(parts[0]);
    info.birthMonth = Integer.valueOf(parts[1]).intValue() - 1;
    info.birthDay = Integer.valueOf(parts[2]);
  }

  static void updateInfo(MyInfo info)
  {
    String firstName = info.firstNameEdit.getText().toString();
    String lastName = info.lastNameEdit.getText().toString();
    String genderText = genderButton.getText().toString();
    String birthday = birthButton.getText().toString();
    String allergy = info.allergyEdit.getText().toString();
    // Any label other than the localized Male string is sent as "female".
    String gender = genderText.equals(info.getResources().getString(R.string.Male)) ? "male" : "female";
    // The dialog is indeterminate and is kept in progressDialog so it can be dismissed after the
    // update thread finishes.
    info.progressDialog =
        ProgressDialog.show(info, null, info.getResources().getString(R.string.Updateinfoing), true);
    new UpdateInfoThread(info, firstName, lastName, gender, birthday, allergy).start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.myinfo);

    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.PersonalInfo));

    lastNameEdit = (EditText) findViewById(R.id.lastnameedt);
    firstNameEdit = (EditText) findViewById(R.id.firstnameet);
    genderButton = (Button) findViewById(R.id.genderbtn);
    birthButton = (Button) findViewById(R.id.birthbtn);
    allergyEdit = (EditText) findViewById(R.id.allergyet);
    updateButton = (Button) findViewById(R.id.updatebtn);

    lastNameEdit.setText(DataStore.getUserInfo().getLastName());
    firstNameEdit.setText(DataStore.getUserInfo().getFirstName());
    allergyEdit.setText(DataStore.getUserInfo().getAllergy());
    birthButton.setText(DataStore.getUserInfo().getBirthday());
    // Only an exact "male" shows the Male label, and every other value shows Female.
    if (DataStore.getUserInfo().getGender().equals("male"))
    {
      genderButton.setText(getResources().getString(R.string.Male));
    }
    else
    {
      genderButton.setText(getResources().getString(R.string.Female));
    }

    genderButton.setOnClickListener(new GenderClickListener(this));
    birthButton.setOnClickListener(new BirthdayClickListener(this));
    updateButton.setOnClickListener(new SaveInfoClickListener(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case android.R.id.home:
      this.finish();
      break;
    }
    // True is returned for every item, not only for home.
    return true;
  }
}
