/*
 * Builds the YouTube Live setup page where the user enters a stream title and description and
 * picks a privacy level from a two-entry spinner. onCreateView inflates the layout and adds text
 * watchers on both fields that call updateNextButton. It also fills the spinner with a
 * YtPrivacySpinnerAdapter, whose selectedIndex a selection listener keeps in step with the
 * spinner. updateNextButton asks the base class to enable the host activity's next button only
 * while the trimmed title is non-empty, and it reruns on resume and whenever the page is selected.
 * getUserInputData then packs the title, description and chosen privacy value into a Bundle.
 */
package com.google.vr.wally.eva.youtube;

import android.os.Bundle;
import android.support.constraint.solver.SolverVariable$Type;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.ViewPagerFragment;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public final class YtLiveTitleAndPrivacyFragment extends ViewPagerFragment {

  private EditText titleTextView;
  private EditText descriptionTextView;
  private Spinner privacySpinner;
  private Button nextButton;

  public YtLiveTitleAndPrivacyFragment() {
    super((byte) 0);
  }

  @Override
  public int getType() {
    return SolverVariable$Type.TITLE_AND_PRIVACY;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.yt_live_title_privacy_fragment, container, false);
    // The next button lives in the host activity's layout rather than this fragment's view, so it
    // is looked up through getActivity() and kept for updateNextButton.
    nextButton = (Button) getActivity().findViewById(R.id.yt_live_next_button);

    titleTextView = root.findViewById(R.id.yt_live_name_edit);
    descriptionTextView = root.findViewById(R.id.yt_live_description_edit);

    // Each keystroke in either field recomputes the button state; only the title decides the
    // result, so the description watcher just triggers a recheck.
    titleTextView.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateNextButton();
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });

    descriptionTextView.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateNextButton();
          }

          @Override
          public void afterTextChanged(Editable editable) {}
        });

    WifiStateCheck.hideKeyboardOnFocusLost(descriptionTextView);

    ImageView avatarView = root.findViewById(R.id.yt_live_avatar);
    Settings settings = InstanceMap.get(Settings.class);
    ClockSkewProvider$Unknown.setAccountAvatar(
        getContext(), settings.getYoutubeDefaultAccountAvatarUrl(), avatarView);
    avatarView.setContentDescription(
        getContext()
            .getString(R.string.avatar_description, settings.getYoutubeDefaultAccountName()));

    WifiStateCheck.hideKeyboardOnFocusLost(titleTextView);

    privacySpinner = root.findViewById(R.id.yt_live_privacy_spinner);

    // Item order fixes the spinner positions: UNLISTED is position 0 and PUBLIC is position 1, and
    // those positions are what selectedIndex holds.
    final List<PrivacySpinnerItem> items = new ArrayList<>();
    items.add(
        new PrivacySpinnerItem(
            R.drawable.quantum_ic_link_white_24,
            EvaInternal$YtLivePrivacy.UNLISTED,
            requireContext().getResources().getString(R.string.yt_live_unlisted_title),
            requireContext().getResources().getString(R.string.yt_live_unlisted_subtitle)));

    items.add(
        new PrivacySpinnerItem(
            R.drawable.quantum_ic_public_white_24,
            EvaInternal$YtLivePrivacy.PUBLIC,
            requireContext().getResources().getString(R.string.yt_live_public_title),
            requireContext().getResources().getString(R.string.yt_live_public_subtitle)));

    final YtPrivacySpinnerAdapter adapter = new YtPrivacySpinnerAdapter(getActivity(), items);

    privacySpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {

          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Mirrors the spinner's position into the adapter so its dropdown can tint the current
            // row; the -1 set when nothing is selected matches no row.
            adapter.selectedIndex = position;
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
            adapter.selectedIndex = -1;
          }
        });
    privacySpinner.setAdapter(adapter);
    return root;
  }

  @Override
  public void onResume() {
    // When we resume we need to make the button enabled if the title is
    // non-empty.
    updateNextButton();
    super.onResume();
  }

  @Override
  public void onFragmentSelected(Button backButton, Button nextButton) {
    // Returns early while the fragment has no activity, since requireContext below throws when
    // there is no context.
    if (getActivity() == null) {
      return;
    }

    nextButton.setText(requireContext().getResources().getString(R.string.yt_live_next));
    updateNextButton();
  }

  @Override
  public boolean canGoBack() {
    return false;
  }

  @Override
  public Bundle getUserInputData() {
    // The keys are "title", "privacy" and "description"; privacy is stored with putSerializable as
    // the selected item's privacy enum value, so readers must use getSerializable for it.
    Bundle ret = new Bundle();
    ret.putString("title", titleTextView.getText().toString());
    ret.putSerializable(
        "privacy", ((PrivacySpinnerItem) privacySpinner.getSelectedItem()).privacy);
    ret.putString("description", descriptionTextView.getText().toString());
    return ret;
  }

  final void updateNextButton() {
    // The null check covers calls that arrive before onCreateView has assigned the field;
    // whitespace is trimmed, so a title of "   " gives false while "Hi" gives true.
    boolean nameNotEmpty =
        titleTextView != null && titleTextView.getText().toString().trim().length() > 0;
    updateNextButton(nameNotEmpty, nextButton);
  }
}
