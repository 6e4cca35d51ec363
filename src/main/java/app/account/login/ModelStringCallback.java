package app.account.login;

import app.net.callback.ApiObserver;

/**
 * Result of deleting a face: an error message goes to the view, a success reloads the list.
 */
public final class ModelStringCallback extends ApiObserver<String> {
  public ModelStringCallback(FacePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(int error_code, String message) {
    // A failure with a null message is ignored and no error is shown.
    if (message != null) {
      presenter.view.loadPage(error_code, message);
    }
  }

  @Override
  public void onSuccess(String model) {
    presenter.view.showMessage(model);
    presenter.loadFaces();
  }

  @Override
  public void hideLoading() {

    presenter.view.hideLoading();
  }

  public final FacePresenter presenter;
}
