/*
 * Shows one overview row per car, with violation totals and subscription state. From this screen
 * the user can subscribe a car, edit its query pattern, open its violation list or add a pattern.
 * onCreate binds the views, injects the services and attaches an adapter to the shared overviews
 * collection. onResume refetches on a loading-dialog task, and the fetch and subscribe tasks both
 * replace the whole collection with the server's list before notifying the adapter.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.IllegalOverview;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IllegalQueryActivity extends BaseActivity {
  /**
   * Page name reported to the analytics page start and end calls.
   */
  private static final String PAGE_NAME = "违章查询";
  /**
   * Request code sent with the edit-pattern screen; the list is also refetched on every onResume.
   */
  private static final int REQUEST_CODE_PATTERN = 0x01;

  @InjectView(android.R.id.list) ListView mList;

  @Inject TeslaService teslaService;
  @Inject Session session;
  private ListAdapteeCollection<IllegalOverview> overviews;
  private RendererAdapter<IllegalOverview> adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_illegal_query);
    setTitle(R.string.title_activity_illegal_query);
    // Views must be bound before initAdapter, which calls setAdapter on mList.
    ButterKnife.inject(this);
    setLeftIcon(R.drawable.nav_ico_back);
    setRightIcon(R.drawable.nav_ico_add);
    // The services are injected here, before onResume starts the first fetch task that uses them.
    App.getInstance().inject(this);
    initAdapter();
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(PAGE_NAME);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(PAGE_NAME);
    // Runs on every resume, so changes made on the pattern screens show once the user comes back.
    new FetchIllegalQueryTask(this).execute();
  }

  private void initAdapter() {
    overviews = new ListAdapteeCollection<IllegalOverview>();
    adapter = new RendererAdapter<IllegalOverview>(LayoutInflater.from(this), new IllegalOverviewRenderBuilder(), overviews);
    mList.setAdapter(adapter);
  }

  @Override protected void onTitleLeftClick() {
    super.onTitleLeftClick();
    finish();
  }

  @Override protected void onTitleRightClick() {
    super.onTitleRightClick();
    // With no cars listed, the default pattern screen opens; with one or more, the add screen
    // opens.
    startActivity(overviews.size() == 0 ?
            IllegalQueryPatternActivity.newDefaultIntent() :
            IllegalQueryPatternActivity.newAddIntent());
  }

  class FetchIllegalQueryTask extends LoadingDialogTask<Void, List<IllegalOverview>> {

    protected FetchIllegalQueryTask(Activity activity) {
      super(activity);
    }

    @Override protected void onResult(List<IllegalOverview> result) {
      super.onResult(result);
      // Clearing before adding replaces the rows, so repeated resumes do not duplicate them.
      overviews.clear();
      overviews.addAll(result);
      adapter.notifyDataSetChanged();
    }

    @Override protected List<IllegalOverview> runTask(Void... args) throws Exception {
      // The session token authenticates the query; a response that fails checkResult gives null
      // instead of a list.
      GenericResponse<List<IllegalOverview>> response = teslaService.queryIllegalOverviews(session.getToken());
      if (checkResult(response)) return response.response;
      return null;
    }
  }

  @OnItemClick(android.R.id.list)
  void onQueryItem(int position) {
    // The clicked position indexes the adapter's current items, and that row's carId selects the
    // violation list to open.
    startActivity(IllegalListActivity.newIntent(adapter.getItem(position).carId));
  }

  private class SubscribeTask extends LoadingDialogTask<Integer, List<IllegalOverview>> {

    protected SubscribeTask(Activity activity) {
      super(activity);
    }

    @Override protected void onResult(List<IllegalOverview> result) {
      super.onResult(result);
      overviews.clear();
      overviews.addAll(result);
      adapter.notifyDataSetChanged();
    }

    @Override protected List<IllegalOverview> runTask(Integer... args) throws Exception {
      // args[0] is the carId of the tapped row.
      BaseResponse response = teslaService.reserveIllegalPattern(session.getToken(), args[0], 1);
      if (checkResult(response)) {
        // This local overviews hides the collection field; the full list is fetched again so every
        // row shows the new subscription state.
        GenericResponse<List<IllegalOverview>> overviews = teslaService.queryIllegalOverviews(session.getToken());
        if (checkResult(overviews)) {
          return overviews.response;
        }
      }
      return null;
    }
  }

  /**
   * Has a single prototype, and getPrototypeClass returns the same class for any overview, so
   * every row uses IllegalOverviewRenderer.
   */
  private class IllegalOverviewRenderBuilder extends RendererBuilder<IllegalOverview> {

    private IllegalOverviewRenderBuilder() {
      List<Renderer<IllegalOverview>> renderers = new ArrayList<Renderer<IllegalOverview>>();
      renderers.add(new IllegalOverviewRenderer());
      setPrototypes(renderers);
    }

    @Override protected Class getPrototypeClass(IllegalOverview overview) {
      return IllegalOverviewRenderer.class;
    }
  }

  class IllegalOverviewRenderer extends Renderer<IllegalOverview> {
    @InjectView(R.id.flSubscribe) FrameLayout mFlSubscribe;
    @InjectView(R.id.ctvSubscribe) CheckedTextView mCtvSubscribe;
    @InjectView(R.id.tvCarPlate) TextView mTvCarPlate;
    @InjectView(R.id.tvIllegalStatic) TextView mTvIllegalStatic;

    @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing the parent with attachToRoot false gives the layout its parent's params without
      // adding it to the list.
      View inflate = inflater.inflate(R.layout.list_item_illegal_overview, parent, false);
      ButterKnife.inject(this, inflate);
      return inflate;
    }

    @Override protected void setUpView(View rootView) {
    }

    @Override protected void hookListeners(View rootView) {
    }

    @Override public void render() {
      IllegalOverview overview = getContent();
      // Any isReserve above zero counts as subscribed; for example 0 shows the subscribe text,
      // leaves the box unchecked and keeps the frame clickable.
      boolean subscribed = overview.isReserve > 0;
      mCtvSubscribe.setChecked(subscribed);
      mCtvSubscribe.setText(getString(subscribed ? R.string.subscribed : R.string.subscribe));
      // Once subscribed, the subscribe button can no longer be pressed
      mFlSubscribe.setEnabled(!subscribed);
      mTvCarPlate.setText(overview.carCode);
      // Handled count, money and points fill the format's three arguments; Html.fromHtml lets that
      // string resource carry markup.
      mTvIllegalStatic.setText(Html.fromHtml(getString(R.string.illegalStatic,
              overview.handledAll, overview.moneyAll, overview.fenAll)));
    }

    @OnClick(R.id.flSubscribe)
    void onSubscribeChanged() {
      // The row's carId becomes args[0] of the task, and the activity hosts its loading dialog.
      new SubscribeTask(IllegalQueryActivity.this).execute(getContent().carId);
    }

    @OnClick(R.id.tvCarPlate)
    void onEditPattern() {
      // The whole overview of this row goes to the modify screen.
      startActivityForResult(IllegalQueryPatternActivity.newModifyIntent(getContent()), REQUEST_CODE_PATTERN);
    }
  }
}
