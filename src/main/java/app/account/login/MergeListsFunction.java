/*
 * Untyped, stateless Function3 that loadContacts passes to zip; its single shared INSTANCE calls
 * ContactListPresenter.mergeLists on the three emitted lists.
 */
package app.account.login;

import io.reactivex.functions.Function3;

import java.util.List;

public final class MergeListsFunction implements Function3 {
  public static final MergeListsFunction INSTANCE = new MergeListsFunction();

  private MergeListsFunction() {
  }

  @Override
  public final Object apply(Object p1, Object p2, Object p3) throws Exception {
    return ContactListPresenter.mergeLists((List)p1, (List)p2, (List)p3);
  }
}
