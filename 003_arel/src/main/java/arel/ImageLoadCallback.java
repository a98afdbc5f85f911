/*
 * Reacts to the completion of an asynchronous request tied to a managed task. On failure it
 * restarts the task and still pushes the image to the session. On a successful request it stops
 * the task, refreshes the user's patch, stamps its version onto the source info, then caches and
 * saves both and fires an event before updating the image.
 */
package arel;

import java.awt.Image;

// Handles the result of a request that updates the session's image:
// on success stores the updated source info and patch and fires an event.
class ImageLoadCallback extends AsyncRequest {

    final Image image;
    final AppContext session;

    ImageLoadCallback(AppContext session, String name, Image image) {
        super(name);
        this.session = session;
        this.image = image;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        try {
            ManagedTask task = (ManagedTask) this.getTask();
            if (task != null) {
                task.start();
            }
            // Runs after the task restart, so the image is applied even though the request failed.
            session.updateImage(image);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSuccess(BaseRequest request) {
        if (((AsyncRequest) request).isSuccessful()) {
            try {
                ManagedTask task = (ManagedTask) this.getTask();
                if (task != null) {
                    task.stop();
                }
                SourceInfo info = AppContext.getUser(session).getSourceInfo();
                info.setId(AppContext.getUser(session).getId());
                Patch patch = AppContext.getUser(session).getPatch();
                patch.refresh();
                // Taking the version from the freshly refreshed patch keeps the cache key and the
                // saved info on the same version.
                info.setVersion(patch.getVersion());
                AppContext.getCache(session).put(0, AppContext.getUser(session).getId(), patch.getVersion(), info);
                AppContext.getStorage(session).save(info);
                info.setId((String) null);
                AppContext.getStorage(session).save(patch);
                session.fireEvent(new Event(AppContext.getUser(session), (byte) 1));
                try {
                    session.updateImage(image);
                    // Both branches return, so once the bookkeeping succeeded the task stays
                    // stopped even if the image update throws.
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } catch (Exception ignored) {
                // When state is 0 an exception ends handling quietly; otherwise control falls
                // through and the task is restarted.
                if (AppContext.state == 0) {
                    return;
                }
            }
        }
        ManagedTask task = (ManagedTask) this.getTask();
        if (task != null) {
            task.start();
        }
    }
}
