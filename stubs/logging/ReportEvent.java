// Stand-in for the analytics library's event: a type and its parameters.
package logging;

import java.util.HashMap;

public interface ReportEvent {
    String getEventType();

    HashMap getParameters();
}
