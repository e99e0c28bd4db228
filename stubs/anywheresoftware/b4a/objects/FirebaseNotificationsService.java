// Stand-in for the B4A Firebase Notifications library (not the real one): no messaging service is
// contacted; subscribed topics are only kept in a set.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		/** Every topic subscribed to in this process. */
		public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());
		private BA ba;
		private String event;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.event = eventName;
		}

		public void SubscribeToTopic(String topic) {
			topics.add(topic);
		}
	}
}
