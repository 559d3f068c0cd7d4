/*
 * Displays a list of account owners, filling each row with the account name and handing the avatar
 * URL, the context and the row's image view to ClockSkewProvider$Unknown.setAccountAvatar. Rows
 * are recycled through the view the list passes back.
 */
package com.google.vr.wally.eva.gms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.people.model.Owner;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;

import java.util.List;

/** An adapter that wraps the people API's list of Owner's. */
public final class AccountArrayAdapter extends ArrayAdapter<Owner> {
  private static final int LAYOUT_ID = R.layout.account_selection_item;

  /**
   * The same list is given to the superclass, so positions used in getView match the adapter's
   * count.
   */
  private final List<Owner> accounts;
  private final Context context;
  private final LayoutInflater inflater;

  public AccountArrayAdapter(Context context, List<Owner> accounts) {
    super(context, LAYOUT_ID, accounts);
    this.context = context;
    this.accounts = accounts;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    final Owner owner = accounts.get(position);
    if (view == null) {
      // A null parent means the layout root's own layout parameters are not applied; recycled
      // views skip inflation and are only refilled.
      view = inflater.inflate(LAYOUT_ID, null);
    }
    ((TextView) view.findViewById(R.id.account_name)).setText(owner.getAccountName());
    ClockSkewProvider$Unknown.setAccountAvatar(
            context, owner.getAvatarUrl(), (ImageView) view.findViewById(R.id.account_avatar));
    return view;
  }
}
