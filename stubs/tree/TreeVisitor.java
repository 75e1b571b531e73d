// Stands for Firebase's tree visitor: handed each stored node with its path.
package tree;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public interface TreeVisitor {
  void visitTree(Path path, Node node);
}
