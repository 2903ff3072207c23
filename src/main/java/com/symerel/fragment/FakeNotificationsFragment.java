/*
 * Empty Fragment subclass that adds nothing to the base class.
 */
package com.symerel.fragment;

import androidx.fragment.app.Fragment;

public class FakeNotificationsFragment extends Fragment {

}
