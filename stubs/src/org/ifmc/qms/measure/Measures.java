// Stand-in for the QMS framework.
package org.ifmc.qms.measure;

import org.ifmc.qms.model.CodedTopic;

public class Measures extends CodedTopic {
}
