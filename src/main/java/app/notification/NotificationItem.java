package app.notification;

import io.ixteto.core.data.model.Profile;

/**
 * Accessors for one notification entry, including its linked profile and profile id.
 */
public interface NotificationItem {
    String getDescription();

    Integer getRank();

    Integer getScore();

    String getLabel();

    String getUrl();

    String getId();

    int getIndex();

    Profile getProfile();

    int getProfileId();
}
