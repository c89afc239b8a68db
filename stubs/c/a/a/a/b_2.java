// Stand-in for a page transformer library class under its obfuscated name c.a.a.a.b_2: pages
// fade and shrink as they move away from the centre.
package c.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.k {

    @Override
    public void a(View page, float position) {
        float near = 1f - Math.min(1f, Math.abs(position));
        page.setAlpha(0.5f + 0.5f * near);
        page.setScaleX(0.85f + 0.15f * near);
        page.setScaleY(0.85f + 0.15f * near);
    }
}
