// Stands for Firebase's merge operation.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;

public record Merge(OperationSource source, Path path, CompoundWrite children) {}
