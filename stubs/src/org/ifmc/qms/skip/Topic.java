// Stand-in for the QMS framework.
package org.ifmc.qms.skip;

import org.ifmc.qms.model.CodedTopic;

public class Topic extends CodedTopic {
}
