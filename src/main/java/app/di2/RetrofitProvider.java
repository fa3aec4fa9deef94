/*
 * Creates a PlacementFeedbackApi on each get(). It combines a do_.y_2 and a Context, drawn from
 * two other providers, with module and the backend_v1_base_url string resource.
 */
package app.di2;

import android.content.Context;

import androidx.appcompat.widget.r0_2;

import com.raltefen.kaizenlanguages.R;

import api.PlacementFeedbackApi;

import app.tasks.e0_2;

import java.util.Objects;

public final class RetrofitProvider implements km.a_2 {
    public final wm.w_2 module;
    public final km.a_2<do_.y_2> parentProvider;
    public final km.a_2<Context> contextProvider;

    public RetrofitProvider(wm.w_2 module,
                                    km.a_2<do_.y_2> parentProvider,
                                    km.a_2<Context> contextProvider) {
        this.module = module;
        this.parentProvider = parentProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        wm.w_2 module = this.module;
        // Both upstream providers are queried on every call, retrofit first, before anything is
        // built.
        do_.y_2 retrofit = parentProvider.get();
        Context context = contextProvider.get();
        PlacementFeedbackApi api = (PlacementFeedbackApi) r0_2.d(retrofit,
                el.h_2.c(context, R.string.backend_v1_base_url, e0_2.c(module, retrofit, "retrofit", context, "context"), '/'),
                PlacementFeedbackApi.class);
        // A null api throws NullPointerException with the given message instead of returning null.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;

    }
}
