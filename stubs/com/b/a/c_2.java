/*
 * Loads the resource into the view at once, on the calling thread, always as a first local
 * resource, where Glide loads asynchronously.
 */
package com.b.a;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.b.a.g.b.b;
import com.b.a.g.b.c;

/**
 * Stand-in for Glide under its obfuscated name. A request loads a drawable resource into its
 * ImageView on the spot, as a first local resource, and runs its transition on the view.
 */
public class c_2 {

    /** with(View): the request manager */
    public static Requests a(View view) {
        return new Requests();
    }

    public static class Requests {
        /** load(Integer) */
        public Request a(int resourceId) {
            return new Request(resourceId);
        }
    }

    public static class Request {
        private final int resourceId;
        private c<Drawable> transition = com.b.a.g.b.a.a();

        Request(int resourceId) {
            this.resourceId = resourceId;
        }

        /** transition(TransitionOptions) */
        public Request a(b_2 options) {
            transition = options.factory;
            return this;
        }

        /** into(ImageView) */
        public void a(final ImageView view) {
            view.setImageResource(resourceId);
            b<Drawable> run = transition.a(com.b.a.c.a_2.LOCAL, true);
            run.a(view.getDrawable(), new b.a() {
                @Override
                public View a() {
                    return view;
                }
            });
        }
    }
}
