/*
 * Turns picker events into calls on the view and its listener. It keeps the theme last sent to
 * preview so that onUseTheme can report it, and every method uses the view given to setView.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

@ActivityScope
public class ThemePickerPresenter extends NavigatingPresenter {
    private ThemePickerFragment view;
    private Theme previewingTheme;

    @Inject
    public ThemePickerPresenter() {
    }

    public void setView(ThemePickerFragment view) {
        this.view = view;
    }

    public void onPreviewTheme(Theme theme) {
        previewingTheme = theme;
        // A preview needs the example story. Without one a generic error is shown, but
        // previewingTheme has already been updated.
        if (theme.getExampleStory() != null) {
            view.showThemePreview(theme.getId());
        } else {
            view.showGenericError();
        }
    }

    public void onCancelThemePreview() {
        view.hideThemePreview();
    }

    public void onUseTheme() {
        view.getListener().onSelectedTheme(previewingTheme);
    }

    public void onSelectedTheme(Theme theme) {
        view.getListener().onSelectedTheme(theme);
    }

    public void onCancelThemeSelection() {
        view.getListener().onCancelThemeSelection();
    }
}
