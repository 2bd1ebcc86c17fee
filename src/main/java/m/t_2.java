package m;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of fragment_settings: a app version, b browse, c more apps, d privacy, e rate,
 * f share.
 */
public final class t_2 {
    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;

    /**
     * root is taken but not stored; only the six text views are kept.
     */
    public t_2(NestedScrollView root, TextView a, TextView b, TextView c, TextView d, TextView e, TextView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
