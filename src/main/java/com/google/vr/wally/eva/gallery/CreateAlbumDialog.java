package com.google.vr.wally.eva.gallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.vr.eva.R;

import java.util.ArrayList;

/** CreateAlbumDialog for selection in the Wally Gallery app. */
public final class CreateAlbumDialog extends DialogFragment {

  private int numItemsNotBackedUp;
  private int sizeOfSelection;
  public ArrayList<String> photosMediaIds;
  public String albumTitle;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Fetch arguments from bundle
    numItemsNotBackedUp = getArguments().getInt("numItemsNotBackedUp");
    // The arguments must contain this list, because the selection size is taken from it.
    photosMediaIds = getArguments().getStringArrayList("photosMediaIds");
    sizeOfSelection = photosMediaIds.size();

    /** When all items in the selection aren't backed up */
    if (numItemsNotBackedUp == sizeOfSelection) {
      return new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
          .setTitle(getActivity().getString(R.string.create_album_error_dialog_title))
          .setMessage(getActivity().getString(R.string.create_album_error_dialog_message))
          .setCancelable(true)
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
          }).show();
    }
    /** When only some items in the selection aren't backed up */
    if (numItemsNotBackedUp > 0 && numItemsNotBackedUp < sizeOfSelection) {
      return new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
          .setMessage(getActivity().getString(R.string.create_album_warning_dialog_message,
              numItemsNotBackedUp, sizeOfSelection))
          .setCancelable(true)
          .setPositiveButton(R.string.action_continue, (dialog, which) ->
            showAlbumDialog())
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
          }).show();
    }
    /** When all items in the selection are backed up */
    return showAlbumDialog();
  }

  /** Shows dialog box to enter album name */
  public Dialog showAlbumDialog() {

    // Inflate the layout for user to enter album title dialog that is used as view
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // The parent is null because the AlertDialog supplies the container when the view is set.
    View dialogView = inflater.inflate(R.layout.create_album_title_dialog, null);
    // Get user entered album name
    EditText input = (EditText) dialogView.findViewById(R.id.album_title_edit);
    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
        .setTitle(getActivity().getString(R.string.create_album_dialog_title))
        .setView(dialogView)
        .setCancelable(true)
        .setPositiveButton(R.string.action_done, (dialog1, which) -> {
            // The text is read only when Done is tapped; an empty title is passed on unchanged.
            albumTitle = input.getEditableText().toString();
            // Start the service that creates the album
            Context activity = getActivity();
            // The album itself is created by CreateAlbumService. The action and extra keys must
            // match what that service reads.
            Intent intent = new Intent(activity, CreateAlbumService.class);
            intent.setAction("COM_GOOGLE_VR_WALLY_EVA_START_CREATE_ALBUM");
            intent.putExtra("AlbumTitleExtra", albumTitle);
            intent.putStringArrayListExtra("PhotosMediaIds", photosMediaIds);
            activity.startService(intent);
        })
        .setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
        }).show();

    return dialog;
  }
}
