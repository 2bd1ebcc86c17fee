/*
 * Builds the settings screen. It inflates the layout, checks that each required card and text view
 * exists, keeps the six text views in binding, shows the app's version name and code, and attaches
 * a SettingsClickListener with an index from 0 to 4 to five of the binding's views. A missing view
 * stops the method with a NullPointerException that names its resource. Any throwable, including
 * the checked error from getPackageInfo, leaves onCreateView unchanged through sneakyThrow. The
 * binding lives from onCreateView until onDestroyView clears it.
 */
package com.selrenex.friedricerecipes.ui.settings;

import K1.f_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import android.os.Bundle;

import com.selrenex.friedricerecipes.R;

import k1.d;

import settings.SettingsClickListener;
import androidx.fragment.app.Fragment;

public final class SettingsFragment extends Fragment {
    /**
     * Set in onCreateView, cleared in onDestroyView; each use re-reads it and checks it with f_2.c.
     */
    public m.t_2 binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // the checked exception of getPackageInfo is passed on unchanged
        try {
            f_2.f("inflater", inflater);
            View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
            // i always holds the ID of the view being checked, so the exception below names the
            // first one that is missing.
            int i = R.id.cvRating;
            // The two card views are only checked for presence and are not kept in binding.
            if (((CardView) d.r(inflate, R.id.cvRating)) != null) {
                i = R.id.cvShare;
                if (((CardView) d.r(inflate, R.id.cvShare)) != null) {
                    i = R.id.tvAppVersion;
                    TextView textView = (TextView) d.r(inflate, R.id.tvAppVersion);
                    if (textView != null) {
                        i = R.id.tvBrowse;
                        TextView textView2 = (TextView) d.r(inflate, R.id.tvBrowse);
                        if (textView2 != null) {
                            i = R.id.tvMore;
                            TextView textView3 = (TextView) d.r(inflate, R.id.tvMore);
                            if (textView3 != null) {
                                i = R.id.tvPrivacy;
                                TextView textView4 = (TextView) d.r(inflate, R.id.tvPrivacy);
                                if (textView4 != null) {
                                    i = R.id.tvRate;
                                    TextView textView5 = (TextView) d.r(inflate, R.id.tvRate);
                                    if (textView5 != null) {
                                        i = R.id.tvShare;
                                        TextView textView6 = (TextView) d.r(inflate, R.id.tvShare);
                                        if (textView6 != null) {
                                            // The layout root is cast directly, so a root of any
                                            // other type throws ClassCastException.
                                            NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                            this.binding = new m.t_2(
                                                    nestedScrollView, textView, textView2, textView3, textView4, textView5, textView6
                                            );
                                            f_2.e("binding.root", nestedScrollView);

                                            // With no activity, the package manager,
                                            // package name and package info all stay null without
                                            // throwing.
                                            Context c = getActivity();
                                            PackageManager pm = c != null ? c.getPackageManager() : null;

                                            Context packageContext = getActivity();
                                            String packageName = packageContext != null ? packageContext.getPackageName() : null;
                                            // Package info is fetched only when both the package
                                            // name and the package manager are non-null;
                                            // getPackageInfo throws NameNotFoundException for an
                                            // unknown name.
                                            PackageInfo p = packageName != null
                                                    ? pm != null
                                                    ? pm.getPackageInfo(packageName, 0)
                                                    : null
                                                    : null;
                                            String versionName = p != null ? p.versionName : null;
                                            String versionCode = null;
                                            // From API 28 the long version code is read; older
                                            // releases only have the int versionCode field.
                                            if (Build.VERSION.SDK_INT >= 28) {
                                                if (p != null) {
                                                    versionCode = String.valueOf(p.getLongVersionCode());
                                                }
                                            } else if (p != null) {
                                                versionCode = String.valueOf(p.versionCode);
                                            }

                                            m.t_2 _binding = binding;
                                            f_2.c(_binding);
                                            TextView tvAppVersion = (TextView) _binding.a;
                                            // A null version name or code is appended as the text
                                            // null. With version name 1.2 and code 5, the text is
                                            // App Version: 1.2, then two line breaks, then Version
                                            // Code: 5.
                                            StringBuilder versionText = new StringBuilder("App Version: ");
                                            versionText.append(versionName).append(" \n\n Version Code: ").append(versionCode);
                                            tvAppVersion.setText(versionText.toString());

                                            // Each listener receives this fragment and a distinct
                                            // index from 0 to 4.
                                            m.t_2 _binding_2 = binding;
                                            f_2.c(_binding_2);
                                            ((TextView) _binding_2.e).setOnClickListener(new SettingsClickListener(this,0));

                                            m.t_2 _binding_3 = binding;
                                            f_2.c(_binding_3);
                                            ((TextView) _binding_3.c).setOnClickListener(new SettingsClickListener(this,1));

                                            m.t_2 _binding_4 = binding;
                                            f_2.c(_binding_4);
                                            ((TextView) _binding_4.d).setOnClickListener(new SettingsClickListener(this,2));
                                            m.t_2 _binding_5 = binding;
                                            f_2.c(_binding_5);
                                            ((TextView) _binding_5.b).setOnClickListener(new SettingsClickListener(this,3));
                                            m.t_2 _binding_6 = binding;
                                            f_2.c(_binding_6);
                                            ((TextView) _binding_6.f).setOnClickListener(new SettingsClickListener(this,4));
                                            return nestedScrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the null checks above fails; getResourceName turns the ID
            // in i into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged instead of wrapping it, so callers see the
            // checked exception itself.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the fragment's references to the destroyed views; it is
        // rebuilt on the next onCreateView.
        this.binding = null;
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) and need no return
     * after it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
