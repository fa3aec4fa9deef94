/*
 * Holds a receiver, an argument and a selector so that one Action object can later run either a
 * user insert or a dao list insert. The caller must pair each kind with receiver and argument
 * objects of the matching types.
 */
package app.user;

import app.garrenix.SkillExerciseRepositoryImpl;

import java.util.List;

import functions.Action;

public final class TaskRunnable implements Action {

    // Selects which deferred action run() performs.
    public final int kind;

    public final Object receiver;
    public final Object argument;

    public TaskRunnable(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 takes the user path. Every other value, such as 1 or -5, falls to the default
        // branch, so a receiver built for kind 0 makes the casts there throw ClassCastException.
        switch (this.kind) {
            case 0:
                UserRepositoryImpl.insertUserAction((UserRepositoryImpl) this.receiver, (SharedUser) this.argument);
                return;
            default:
                SkillExerciseRepositoryImpl skillExerciseRepositoryImpl = (SkillExerciseRepositoryImpl) this.receiver;
                // The list is passed on unchecked. Its element type must be whatever
                // insertGarreNix expects.
                List list = (List) this.argument;
                skillExerciseRepositoryImpl.dao.insertGarreNix(list);
                return;
        }
    }
}
