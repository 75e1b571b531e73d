// Stand-in for Firebase Storage's hook that hands a listener the task's state.
package com.google.firebase.storage;

public interface t_2 {
    void a(Object listener, Object snapshot);
}
