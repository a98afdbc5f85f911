package arel;

public interface ResultListener2 {
    void onResult(Response response);
}
