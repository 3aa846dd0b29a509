/*
 * Loads and updates the notification settings for the notifications screen. load subscribes to the
 * cached settings and then to a fetch with FetchStrategy.API_WITH_FALLBACK, so the fragment can
 * show cached values first and be redrawn with the fetched ones. onSettingChanged sends a partial
 * update and redraws from the settings that come back. Both paths deliver on the main thread, skip
 * drawing while the view is unbound, and show a generic error on failure. onUserComponent has to
 * run before either, because both use service.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.user.PartialUserSettings;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.data.service.user.UserSettings;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class NotificationsPresenter extends UserScopedPresenter {

	private static final Logger logger = LoggerFactory
			.getLogger(NotificationsPresenter.class);

	private NotificationsFragment view;

	private UserService service;

	@Inject
	public NotificationsPresenter() {
	}

	@Override
	protected void onUserComponent(UserComponent component) {
		service = component.userService();
	}

	@Override
	protected void load() {
		// concatWith starts the API fetch only after the cached stream completes. For example,
		// cached settings are drawn first and then drawn again when the fetched ones arrive. An
		// error from the cached stream ends the sequence before the fetch starts.
		register(service.settings(FetchStrategy.CACHED_ONLY)
				.concatWith(service.settings(FetchStrategy.API_WITH_FALLBACK))
				.observeOn(schedulers.forMainThread())
				.lift(this.<UserSettings>pauseWhileNotResumed())
				.subscribe(new Subscriber<UserSettings>() {
					@Override
					public void onCompleted() {
						logger.info("User settings loaded");
					}
					@Override
					public void onError(Throwable e) {
						logger.info("Error loading user settings", e);
						view.showGenericError();
					}
					@Override
					public void onNext(UserSettings settings) {
						// Settings can arrive while the fragment's views are unbound; drawing is
						// skipped then instead of touching released views.
						if (view.isBound()) {
							view.showSettings(settings);
						}
					}
				}));
	}

	public void setView(NotificationsFragment view) {
		this.view = view;
	}

	/**
	 * settings is final so the anonymous subscriber can log it.
	 */
	public void onSettingChanged(final PartialUserSettings settings) {
		register(service.updateSettings(settings)
				.observeOn(schedulers.forMainThread())
				.lift(this.<UserSettings>pauseWhileNotResumed())
				.subscribe(new Subscriber<UserSettings>() {
					@Override
					public void onCompleted() {
						logger.info("User settings updated: {}", settings);
					}
					@Override
					public void onError(Throwable e) {
						logger.info("Error updating user settings: {}", settings, e);
						view.showGenericError();
					}
					@Override
					public void onNext(UserSettings settings) {
						if (view.isBound()) {
							view.showSettings(settings);
						}
					}
				}));
	}
}
