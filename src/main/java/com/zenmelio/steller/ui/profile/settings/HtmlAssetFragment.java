package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class HtmlAssetFragment extends NavigatingFragment {

    /**
     * Bundle keys written by newInstance and read back in onBind; both must use the same
     * constants.
     */
    private static final String TITLE_PARAM = "TITLE";
    private static final String ASSET_PARAM = "ASSET";

    @Inject
    HtmlAssetPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Each preset pairs a title string resource with a page under the app's assets html folder.
     */
    public static HtmlAssetFragment newPrivacyPolicyInstance() {
        return newInstance(R.string.privacy_policy,
                "file:///android_asset/html/privacy-policy.html");
    }

    public static HtmlAssetFragment newTermsOfServiceInstance() {
        return newInstance(R.string.terms_of_service,
                "file:///android_asset/html/terms-of-service.html");
    }

    public static HtmlAssetFragment newAcknowledgementsInstance() {
        return newInstance(R.string.acknowledgements,
                "file:///android_asset/html/acknowledgements.html");
    }

    /**
     * titleResId must be a string resource id, because it goes to ActionBar.setTitle(int).
     * assetPath is loaded as-is with WebView.loadUrl.
     */
    public static HtmlAssetFragment newInstance(int titleResId, String assetPath) {
        Bundle args = new Bundle();
        args.putInt(TITLE_PARAM, titleResId);
        args.putString(ASSET_PARAM, assetPath);

        HtmlAssetFragment fragment = new HtmlAssetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fills presenter through the app component's userSettings subcomponent, built with a
        // FragmentModule wrapping this fragment.
        StellerApp.component(context)
                .userSettings(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call runs first, but its return value is dropped in favour of the inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false, so the layout is measured against container without being added
        // to it here.
        return inflater.inflate(R.layout.fragment_html_asset, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        // getInt yields 0 when the key is absent, which is not a valid string resource for the
        // title.
        int title = arguments.getInt(TITLE_PARAM);
        String asset = arguments.getString(ASSET_PARAM);

        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar may return null. In that case the title setup is skipped, but the
        // page still loads.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }

        webView.loadUrl(asset);
        // The caller keeps this unbinder to release the bound toolbar and WebView later.
        return unbinder;
    }
}
