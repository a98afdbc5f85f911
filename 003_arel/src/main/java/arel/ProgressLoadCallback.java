package arel;


class ProgressLoadCallback extends DownloadTask {
    final ComponentParent owner;

    ProgressLoadCallback(ComponentParent parent, String url, String title) {
        super(url, title);
        owner = parent;
    }

    @Override
    public void onChunk(BaseRequest request, long value) {
        try {
            ComponentParent window = (ComponentParent) getTarget();
            ComponentParent.getProgressDialog(window).setProgress((int) value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onProgress(BaseRequest request, long value) {
        try {
            ComponentParent window = (ComponentParent) getTarget();
            if (value > 0L) {
                int progress = (int) value;
                ComponentParent.getProgressDialog(window).setTotal(progress);
                if (!Settings2.flag) {
                    return;
                }
            }
            ComponentParent.getProgressDialog(window).finish();
            if (ComponentParent.getPendingMessages() != null) {
                if (ComponentParent.getMessage(owner).getMessageID() != null) {
                    ComponentParent.getPendingMessages().remove(ComponentParent.getMessage(owner).getMessageID());
                }
            }
            owner.setVisible(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart(BaseRequest request) {
        try {
            ComponentParent window = (ComponentParent) getTarget();
            if (SeeUApplication.getInstance().isActive() && !cancelled) {
                window.setVisible(true);
                if (!Settings2.flag) {
                    if (request.isFinished()) {
                        ComponentParent.getViewer(window).reload();
                        if (ComponentParent.getPendingMessages() != null) {
                            if (ComponentParent.getMessageId(owner) != null) {
                                ComponentParent.getPendingMessages().remove(ComponentParent.getMessageId(owner));
                                return;
                            }
                        }
                    }
                    return;
                }
            }
            cancelled = true;
            UsageTracker.record(15, 1L);
            ObjectStore.release(window);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onComplete(BaseRequest request) {
        boolean flag = Settings2.flag;
        try {
            ComponentParent window = (ComponentParent) getTarget();
            if (request.isFinished()) {
                ComponentParent.getProgressDialog(window).showMessage(title);
                ComponentParent.getProgressDialog(window).toFront();
                if (ComponentParent.getPendingMessages() != null) {
                    if (ComponentParent.getMessageId(owner) != null) {
                        ComponentParent.getPendingMessages().remove(ComponentParent.getMessageId(owner));
                        if (!flag) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            if (ComponentParent.isDialogHandled(owner, ComponentParent.getProgressDialog(window))) {
                return;
            }
            if (SeeUApplication.getInstance().isActive() && !cancelled) {
                ComponentParent.loadMessage(owner, ComponentParent.getMessageId(owner));
                ComponentParent.getProgressDialog(owner).setVisible(false);
                int t = ComponentParent.getMode(owner);
                if (t == 2 && ComponentParent.getMessage(owner) != null) {
                    AppConfig3.getInstance().markMessage(ComponentParent.getMessage(owner).getMessageID(), true);
                    AppConfig3.getInstance().save();
                }
                owner.setVisible(true);
                if (!flag) {
                    return;
                }
            }
            cancelled = true;
            ObjectStore.release(window);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(Exception exception) {
        try {
            ComponentParent window = (ComponentParent) getTarget();
            if (ComponentParent.getPendingMessages() != null) {
                if (ComponentParent.getMessageId(owner) != null) {
                    ComponentParent.getPendingMessages().remove(ComponentParent.getMessageId(owner));
                }
            }

            if (exception instanceof LoadCancelledException) {
                ObjectStore.release(window);
            } else {
                ComponentParent.getProgressDialog(window).showMessage(title);
                ComponentParent.getProgressDialog(window).toFront();
            }
        } catch (Exception ignored) {
        }
    }

    private static final String title;

    static {
        title = "".intern();
    }
}
