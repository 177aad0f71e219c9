/*
 * The third tab of the main screen. It either logs the user in or, once logged in, hides the form
 * and shows FavoriteListFragment. A login click shows a progress dialog and starts LoginThread,
 * whose result reaches LoginHandler on the UI thread. On success LoginHandler calls
 * onLoginSuccess, which saves the credentials and switches to the favourites. The helpers read
 * this fragment's fields, so onCreateView must bind the views before any click.
 */
package com.quavilin.apps.macaudoctor;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragment;
import com.quavilin.apps.macaudoctor.crypto.DesDecryptor;
import com.quavilin.apps.macaudoctor.model.ApiClient;
import com.quavilin.apps.macaudoctor.model.DataStore;

/**
 * The third tab: the login form, or once logged in the user's favourites. The support library has
 * no child fragments, so the activity's FragmentManager puts FavoriteListFragment into this view's
 * container.
 */
public class LoginFragment extends SherlockFragment
{
  EditText emailInput;
  EditText passwordInput;
  CheckBox rememberBox;
  private View loginForm;
  /**
   * Set by login and dismissed by LoginHandler, and null until the first login attempt.
   */
  ProgressDialog progressDialog;
  ApiClient apiClient = new ApiClient();
  /**
   * Created along with the fragment on the UI thread, so messages sent from LoginThread are
   * handled on that thread.
   */
  Handler handler = new LoginHandler(this);

  static void login(LoginFragment fragment)
  {
    // Shows an indeterminate, non-cancelable dialog with no title, which covers the form until
    // LoginHandler dismisses it.
    fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null,
        fragment.getResources().getString(R.string.Loading), true);
    // The e-mail and password are read here on the UI thread and passed as strings, so later edits
    // don't change the request.
    new LoginThread(fragment, fragment.emailInput.getText().toString(),
        fragment.passwordInput.getText().toString()).start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.fragment_login, container, false);
    loginForm = root.findViewById(R.id.login_form);
    emailInput = (EditText) root.findViewById(R.id.login_email);
    passwordInput = (EditText) root.findViewById(R.id.login_password);
    rememberBox = (CheckBox) root.findViewById(R.id.login_remember);
    // Both buttons get their own instance of the same listener class, which branches on the view
    // id.
    root.findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
    root.findViewById(R.id.login_register).setOnClickListener(new LoginClickListener(this));
    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Logged in at the start (auto login) or before this view was rebuilt.
    DataStore.refresh();
    // Status 1 means logged in, and any other value keeps the login form showing.
    if (DataStore.getLoginStatus() == 1)
    {
      showFavorites();
    }
  }

  /**
   * Keeps the e-mail and the encrypted password for the next start; AutoLoginThread uses them only
   * when "autologin" is set.
   */
  void onLoginSuccess()
  {
    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
    try
    {
      // Only the encrypted password is stored. If encryption throws, an empty string is saved
      // instead and the login still goes ahead.
      editor.putString("pass", DesDecryptor.encrypt(passwordInput.getText().toString()));
    }
    catch (Exception e)
    {
      editor.putString("pass", "");
    }
    editor.putString("user", emailInput.getText().toString());
    // Saved whether the box is checked or not, so unchecking it turns auto login off for the next
    // start.
    editor.putBoolean("autologin", rememberBox.isChecked());
    // commit writes synchronously, so the preferences are on disk before the favourites appear.
    editor.commit();
    showFavorites();
  }

  void showFavorites()
  {
    // Only the form is hidden, while the favourites container stays in this view and receives the
    // list.
    loginForm.setVisibility(View.GONE);
    // Uses replace rather than add, so showing the favourites again, for example after the view is
    // rebuilt while logged in, leaves one list instead of two.
    getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.favorites_container, new FavoriteListFragment()).commit();
  }
}
