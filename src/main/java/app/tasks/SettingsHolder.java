/*
 * Mutable holder pairing an exercise option with a list of items and a label.
 */
package app.tasks;

import app.data.SqliteStatement;

import java.util.List;

public final class SettingsHolder implements SqliteStatement {
    public ExerciseFragment.Option value;
    public List<Object> items;
    public String label;
}
