/*
 * Runs the comment thread screen for one story, optionally opened at a given comment and username.
 * The factory methods pack the ids and username into arguments. The presenter is injected on
 * attach, then onActivityCreated sets up the toolbar, cancels any matching notification, hands the
 * story id and username to the presenter, and adds the child comment feed once. Input from the
 * comment box, the send button and the feed's Listener callbacks is forwarded to the presenter.
 * The presenter calls back into the public methods to show bottom-sheet confirmations, open or
 * close a selection action mode, move focus and turn commenting on or off.
 */
package com.zenmelio.steller.ui.list.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.notifications.NotificationListenerService;
import com.zenmelio.steller.common.Strings;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.UserHashtagTokenizer;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.ConfirmBottomSheet;
import com.zenmelio.steller.ui.common.view.ConfirmTwoNegativeBottomSheet;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment;

import javax.inject.Inject;

public class CommentListFragment extends NavigatingFragment implements
        CommentFeedFragment.Listener {
    /**
     * Argument keys written by both factory methods and read back in onActivityCreated, where the
     * same Bundle is also passed to NotificationListenerService.cancelNotification.
     */
    private static final String STORY_ID_ARG = "STORY_ID";
    private static final String COMMENT_ID_ARG = "COMMENT_ID";
    private static final String USERNAME_ARG = "USERNAME";

    @BindView(R.id.comment_tv)
    CommentEditText comment;
    @BindView(R.id.send_comment_btn)
    Button sendButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    CommentListPresenter presenter;

    /**
     * Non-null only while the selection action mode is open; hideActionMode and
     * onDestroyActionMode both clear it, so showActionMode knows when it must start a new one.
     */
    private ActionMode actionMode;

    /**
     * Count of selected comments, used as the plural quantity in the action mode title; it is
     * written before invalidate so onPrepareActionMode reads the new value.
     */
    private int selected;

    /**
     * Chooses which of the report, delete and report-and-delete items are visible; NONE hides all
     * three, and the reply item is never hidden.
     */
    private SelectionAction selectionAction;

    /**
     * Only the most recently shown bottom sheet is kept here; its dismiss listener and
     * dismissDialog reset it to null.
     */
    private BottomSheetDialog dialog;

    /**
     * With this overload no username is stored, so getString returns null in onActivityCreated and
     * the presenter receives a null username.
     */
    public static CommentListFragment newInstance(long storyId, long commentId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        args.putLong(COMMENT_ID_ARG, commentId);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommentListFragment newInstance(long storyId, long commentId, String username) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        args.putLong(COMMENT_ID_ARG, commentId);
        args.putString(USERNAME_ARG, username);

        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach means the presenter is set before onActivityCreated calls setView
        // and onCreate on it.
        StellerApp.component(context)
                .commentList(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        super.onCreateView();

        View v = inflater.inflate(R.layout.fragment_comment_list, parent, false);
        // Fills the @BindView fields and wires the listener methods; comment, sendButton and
        // toolbar stay null until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        // Init toolbar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Init presenter
        Bundle args = getArguments();
        // Arguments are expected from newInstance; a missing long key reads back as 0.
        long storyId = args.getLong(STORY_ID_ARG);
        long commentId = args.getLong(COMMENT_ID_ARG);
        String username = args.getString(USERNAME_ARG);

        // Cancel the notification for these arguments, if any
        NotificationListenerService.cancelNotification(getContext(), args);

        // The view is attached before onCreate so the presenter can call back into this fragment
        // from the start.
        presenter.setView(this);
        presenter.onCreate(storyId, username);

        // Init feed
        FragmentManager manager = getChildFragmentManager();
        // After recreation the child fragment manager restores the feed itself, so this check
        // prevents a second feed from being added into the same container.
        if (manager.findFragmentById(R.id.comment_feed) == null) {
            Fragment feed = CommentFeedFragment.newInstance(storyId, commentId);
            manager.beginTransaction()
                    .add(R.id.comment_feed, feed)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send button is enabled only when there is a comment
        sendButton.setEnabled(!Strings.isBlank(comment.getText()));

        // Init comment tokenizing
        comment.setThreshold(1);
        // A threshold of 1 lets suggestions start after a single typed character, and the
        // tokenizer decides where each suggestion token begins and ends.
        comment.setTokenizer(new UserHashtagTokenizer());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are forwarded; the result Intent is not passed to the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onDestroy() {
        // Any open bottom sheet is dismissed before the fragment goes, so it does not outlive it.
        dismissDialog();
        // Make the comment box unfocusable
        if (comment != null) {
            comment.setFocusable(false);
        }
        super.onDestroy();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Confirm sends delete to the presenter and cancel reports the sheet closing; the dismiss
     * callback drops the sheet's listener, so no presenter call arrives after it is gone.
     */
    public void showConfirmDeleteDialog() {
        ConfirmBottomSheet v = new ConfirmBottomSheet(getContext());
        v.setActionLabel(R.string.delete_comment);
        v.setListener(new ConfirmBottomSheet.Listener() {
            @Override
            public void onAction() {
                presenter.onConfirmDelete();
            }

            @Override
            public void onCancel() {
                presenter.onCancelBottomSheet();
            }
        });
        showDialog(v, c -> v.setListener(null));
    }

    public void showConfirmReportDialog() {
        ConfirmBottomSheet v = new ConfirmBottomSheet(getContext());
        v.setActionLabel(R.string.report_comment);
        v.setListener(new ConfirmBottomSheet.Listener() {
            @Override
            public void onAction() {
                presenter.onConfirmReport();
            }

            @Override
            public void onCancel() {
                presenter.onCancelBottomSheet();
            }
        });
        showDialog(v, c -> v.setListener(null));
    }

    /**
     * Offers two destructive choices: action 1 calls onConfirmDelete and action 2 calls
     * onConfirmReport, while cancel goes to onCancelBottomSheet.
     */
    public void showConfirmDeleteAndReportDialog() {
        ConfirmTwoNegativeBottomSheet v = new ConfirmTwoNegativeBottomSheet(getContext());
        v.setAction1Label(R.string.delete_comment);
        v.setAction2Label(R.string.report_and_delete_comment);
        v.setListener(new ConfirmTwoNegativeBottomSheet.Listener() {
            @Override
            public void onAction1() {
                presenter.onConfirmDelete();
            }

            @Override
            public void onAction2() {
                presenter.onConfirmReport();
            }

            @Override
            public void onCancel() {
                presenter.onCancelBottomSheet();
            }
        });
        showDialog(v, c -> v.setListener(null));
    }

    /**
     * Offers three choices for a pending comment: delete it, retry sending it, or cancel, and each
     * one is forwarded to the presenter.
     */
    public void showRetryDialog() {
        RetryCommentBottomSheet v = new RetryCommentBottomSheet(getContext());
        v.setListener(new RetryCommentBottomSheet.Listener() {
            @Override
            public void onDelete() {
                presenter.onDeletePendingComment();
            }

            @Override
            public void onRetry() {
                presenter.onRetryPendingComment();
            }

            @Override
            public void onCancel() {
                presenter.onCancelBottomSheet();
            }
        });
        showDialog(v, c -> v.setListener(null));
    }

    /**
     * Focus is cleared and the keyboard hidden first so the sheet is not shown under the keyboard.
     * A previous sheet still in dialog is replaced without being dismissed.
     */
    private void showDialog(View v, DialogInterface.OnDismissListener listener) {
        // Clear the comment box focus
        comment.clearFocus();
        Keyboard.hide(comment);
        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(v);
        // Runs the caller's cleanup first and then forgets the sheet, so dialog is null again
        // after any dismissal, including one made by the user.
        dialog.setOnDismissListener(d -> {
            listener.onDismiss(d);
            dialog = null;
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            // dismiss() also triggers the listener set in showDialog, which clears the field as
            // well; the explicit null keeps it cleared either way.
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick(R.id.send_comment_btn)
    public void onSendComment() {
        presenter.onSendComment(String.valueOf(comment.getText()));
        comment.setText("");
    }

    @OnEditorAction(R.id.comment_tv)
    public boolean onCommentAction(int id) {
        if (id == EditorInfo.IME_ACTION_SEND) {
            if (!Strings.isBlank(comment.getText())) {
                onSendComment();
            }
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.comment_tv)
    public void onCommentTextChanged(CharSequence text) {
        // Any blank text, including an empty box, disables the button; it is enabled again as soon
        // as the text is not blank.
        sendButton.setEnabled(!Strings.isBlank(text));
    }

    /**
     * Returns null until the feed has been added in onActivityCreated.
     */
    public CommentFeedFragment getFeed() {
        FragmentManager manager = getChildFragmentManager();
        return (CommentFeedFragment) manager.findFragmentById(R.id.comment_feed);
    }

    /**
     * Example: a call with (2, DELETE) starts the mode, and a later call with (3, REPORT) reuses
     * it; invalidate reruns onPrepareActionMode so the title shows 3 and only report is visible.
     */
    public void showActionMode(int selected, SelectionAction selectionAction) {
        this.selected = selected;
        this.selectionAction = selectionAction;
        if (actionMode == null) {
            actionMode = startCommentSelectionActionMode();
        }
        actionMode.invalidate();
    }

    public void hideActionMode() {
        if (actionMode != null) {
            // finish() leads to onDestroyActionMode, which also notifies the presenter and clears
            // the field.
            actionMode.finish();
            actionMode = null;
        }
    }

    private ActionMode startCommentSelectionActionMode() {
        return toolbar.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                actionMode.getMenuInflater().inflate(R.menu.cab_comments, menu);
                // mutate() gives each icon its own drawable state, so the white filter does not
                // tint other users of the same drawable.
                menu.findItem(R.id.action_reply).getIcon().mutate()
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                menu.findItem(R.id.action_report).getIcon().mutate()
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                menu.findItem(R.id.action_delete).getIcon().mutate()
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                menu.findItem(R.id.action_report_and_delete).getIcon().mutate()
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // selected is both the plural quantity and the format argument, and the result is
                // upper-cased.
                actionMode.setTitle(getResources().getQuantityString(
                        R.plurals.selected, selected, selected)
                        .toUpperCase());

                MenuItem report = menu.findItem(R.id.action_report);
                MenuItem delete = menu.findItem(R.id.action_delete);
                MenuItem reportDelete = menu.findItem(R.id.action_report_and_delete);

                report.setVisible(selectionAction == SelectionAction.REPORT);
                delete.setVisible(selectionAction == SelectionAction.DELETE);
                reportDelete.setVisible(selectionAction == SelectionAction.REPORT_AND_DELETE);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                // Unknown item ids are ignored. The method returns false for every item, and the
                // mode stays open until the presenter calls hideActionMode.
                switch (item.getItemId()) {
                    case R.id.action_reply:
                        presenter.onReply();
                        break;
                    case R.id.action_report:
                        presenter.onReport();
                        break;
                    case R.id.action_delete:
                        presenter.onDelete();
                        break;
                    case R.id.action_report_and_delete:
                        presenter.onReportAndDelete();
                        break;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                // Runs however the mode ends, including when the user closes it, so the presenter
                // always learns the selection mode is over.
                presenter.onClosedActionMode();
                CommentListFragment.this.actionMode = null;
            }
        });

    }

    public CommentEditText getComment() {
        return comment;
    }

    public void setCommentFocused(boolean focused) {
        // A true value only asks the keyboard to show; a false value clears focus and hides it.
        if (focused) {
            Keyboard.show(comment);
        } else {
            comment.clearFocus();
            Keyboard.hide(comment);
        }
    }

    public void setCommentingEnabled(boolean enabled) {
        // On re-enable the send button again depends on the current text; on disable it is forced
        // off whatever the box holds.
        if (enabled) {
            comment.setHint(R.string.add_comment_hint);
            comment.setEnabled(true);
            sendButton.setEnabled(!Strings.isBlank(comment.getText()));
        } else {
            comment.setHint(R.string.comments_disabled_hint);
            comment.setEnabled(false);
            sendButton.setEnabled(false);
        }
    }

    @Override
    public void onErrorClick(Comment comment) {
        presenter.onErrorClick(comment);
    }

    @Override
    public void onUserClick(User user) {
        presenter.onUserClick(user);
    }

    @Override
    public void onToggleSelect(Comment comment) {
        presenter.onToggleSelect(comment);
    }

    @Override
    public void onEntityClick(Entities.Entity entity) {
        presenter.onEntityClick(entity);
    }

    @Override
    public void onRefreshed() {
        presenter.onRefreshed();
    }

    @OnFocusChange(R.id.comment_tv)
    public void onCommentFocused(boolean focused) {
        presenter.onCommentFocused(focused);
    }

    /**
     * The selection action chosen by the presenter, read when the action mode menu is prepared.
     */
    enum SelectionAction {
        NONE, DELETE, REPORT, REPORT_AND_DELETE;
    }

}
