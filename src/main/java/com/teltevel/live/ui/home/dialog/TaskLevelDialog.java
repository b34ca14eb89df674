package com.teltevel.live.ui.home.dialog;

import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.utils.AppContext;

/**
 * An anchor's weekly task-level change: level 1 rose, -1 fell, to the given level.
 */
public class TaskLevelDialog extends PublicDialog {

    public static TaskLevelDialog create(FragmentManager manager, int level, int value) {
        String content = AppContext.get().getString(level == 1 ? R.string.task_level_up : R.string.task_level_down,
                value);
        TaskLevelDialog dialog = new TaskLevelDialog().setup(manager, false, false,
                AppContext.getString(R.string.task_level_title), content, AppContext.getString(R.string.sure), "",
                true, false);
        dialog.setOKOnclickListener(v -> dialog.dismiss());
        return dialog;
    }

    /** Shows the dialog and records when, so it comes again a week later at the earliest. */
    @Override
    public void show() {
        AppPrefs.getInstance().setShowLevelDialogTime(System.currentTimeMillis());
        super.show();
    }
}
