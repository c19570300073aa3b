/*
 * Declares six callbacks: a completed String Task, a refresh, a checked state, two View-taking
 * actions and an id-and-position selection.
 */
package app.debug;

import android.view.View;

import com.google.android.gms.tasks.Task;

public interface ActionListener {
    void onTaskComplete(Task<String> task);

    void onRefreshRequested();

    void setChecked(boolean isChecked);

    void displaySharedPrefs(View view);

    void exportFileEmail(View view);

    void onSelectionChanged(int _id, int position);
}
