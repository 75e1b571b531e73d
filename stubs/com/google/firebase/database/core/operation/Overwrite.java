// Stands for Firebase's overwrite operation.
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public record Overwrite(OperationSource source, Path path, Node snapshot) {}
