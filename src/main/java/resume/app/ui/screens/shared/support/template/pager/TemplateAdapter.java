/*
 * Turns a list of TemplateItem entries into views, one per position: c inflates that item's
 * layoutId, adds it to the container and returns it; d counts a view as matching only when it is
 * the same instance; a removes the view; b gives the list size.
 */
package resume.app.ui.screens.shared.support.template.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages through the templates, one inflated layout each.
 */
public class TemplateAdapter extends b.w.a.a_2 {
    public ArrayList<TemplateItem> templates;
    public Context context;

    public TemplateAdapter(ArrayList<TemplateItem> templates, Context context) {
        this.templates = templates;
        this.context = context;
    }

    @Override
    public Object c(ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView adds the view to the
        // container exactly once.
        View view = LayoutInflater.from(context).inflate(templates.get(position).layoutId, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public int b() {
        return templates.size();
    }

    @Override
    public boolean d(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
