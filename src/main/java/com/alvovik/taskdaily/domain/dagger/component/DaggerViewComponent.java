/*
 * Builds the presenters that the app's activities and fragments need and assigns them into those
 * screens' fields. Each presenter is built through a chain that runs from a repository
 * implementation, which takes the Retrofit object from AppComponent, through an ApiModule provide
 * method, to a data object that also takes a thread executor and a post-execution thread, and
 * finally to the presenter. Nothing is cached: every getter call builds a new chain, so no two
 * screens, and no two fields on one screen, share a presenter, data object or repository. The
 * component can only be made through Builder, which requires an AppComponent and creates a default
 * ApiModule when none is given.
 */
package com.alvovik.taskdaily.domain.dagger.component;

import com.alvovik.taskdaily.MainActivity;
import com.alvovik.taskdaily.MainActivity_MembersInjector;
import com.alvovik.taskdaily.activity.AdHsActivity;
import com.alvovik.taskdaily.activity.AdHsActivity_MembersInjector;
import com.alvovik.taskdaily.activity.AddTaskActivity;
import com.alvovik.taskdaily.activity.AddTaskActivity_MembersInjector;
import com.alvovik.taskdaily.activity.ChangePhoneActivity;
import com.alvovik.taskdaily.activity.ChangePhoneActivity_MembersInjector;
import com.alvovik.taskdaily.activity.ChangePwdActivity;
import com.alvovik.taskdaily.activity.ChangePwdActivity_MembersInjector;
import com.alvovik.taskdaily.activity.LoginActivity;
import com.alvovik.taskdaily.activity.LoginActivity_MembersInjector;
import com.alvovik.taskdaily.activity.MapperActivity;
import com.alvovik.taskdaily.activity.MapperMeActivity;
import com.alvovik.taskdaily.activity.MapperMeActivity_MembersInjector;
import com.alvovik.taskdaily.activity.MapperOtherActivity;
import com.alvovik.taskdaily.activity.MapperOtherActivity_MembersInjector;
import com.alvovik.taskdaily.activity.NoteDetailActivity;
import com.alvovik.taskdaily.activity.NoteDetailActivity_MembersInjector;
import com.alvovik.taskdaily.activity.NoteListActivity;
import com.alvovik.taskdaily.activity.NoteListActivity_MembersInjector;
import com.alvovik.taskdaily.activity.RegisterActivity;
import com.alvovik.taskdaily.activity.RegisterActivity_MembersInjector;
import com.alvovik.taskdaily.activity.SelectGroupActivity;
import com.alvovik.taskdaily.activity.SelectGroupActivity_MembersInjector;
import com.alvovik.taskdaily.activity.SplashActivity;
import com.alvovik.taskdaily.activity.SplashActivity_MembersInjector;
import com.alvovik.taskdaily.activity.StatisticsActivity;
import com.alvovik.taskdaily.activity.StatisticsActivity_MembersInjector;
import com.alvovik.taskdaily.activity.SuggestActivity;
import com.alvovik.taskdaily.activity.SuggestActivity_MembersInjector;
import com.alvovik.taskdaily.activity.TaskDetailActivity;
import com.alvovik.taskdaily.activity.TaskDetailActivity_MembersInjector;
import com.alvovik.taskdaily.activity.UserInfoSettingActivity;
import com.alvovik.taskdaily.activity.UserInfoSettingActivity_MembersInjector;
import com.alvovik.taskdaily.activity.WelcomeSetActivity;
import com.alvovik.taskdaily.activity.WelcomeSetActivity_MembersInjector;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideAppRepositotyFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideGroupRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideMapperRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideNoteGroupRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideNoteItemRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideSplashRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideTargetRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideTaskRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideUserRepositoryFactory;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule_ProvideUserSetRepositoryFactory;
import com.alvovik.taskdaily.domain.data.AppData;
import com.alvovik.taskdaily.domain.data.GroupData;
import com.alvovik.taskdaily.domain.data.MapperData;
import com.alvovik.taskdaily.domain.data.NoteGroupData;
import com.alvovik.taskdaily.domain.data.NoteItemData;
import com.alvovik.taskdaily.domain.data.SplashData;
import com.alvovik.taskdaily.domain.data.TargetData;
import com.alvovik.taskdaily.domain.data.TaskData;
import com.alvovik.taskdaily.domain.data.TaskData_Factory;
import com.alvovik.taskdaily.domain.data.TaskData_MembersInjector;
import com.alvovik.taskdaily.domain.data.UserData;
import com.alvovik.taskdaily.domain.data.UserData_Factory;
import com.alvovik.taskdaily.domain.data.UserData_MembersInjector;
import com.alvovik.taskdaily.domain.data.UserSetData;
import com.alvovik.taskdaily.domain.repository.AppRepository;
import com.alvovik.taskdaily.domain.repository.GroupRepository;
import com.alvovik.taskdaily.domain.repository.MapperRepository;
import com.alvovik.taskdaily.domain.repository.NoteGroupRepository;
import com.alvovik.taskdaily.domain.repository.NoteItemRepository;
import com.alvovik.taskdaily.domain.repository.SplashRepository;
import com.alvovik.taskdaily.domain.repository.TargetRepository;
import com.alvovik.taskdaily.domain.repository.TaskRepository;
import com.alvovik.taskdaily.domain.repository.UserRepository;
import com.alvovik.taskdaily.domain.repository.UserSetRepository;
import com.alvovik.taskdaily.domain.repository.impl.AppRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.GroupRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.MapperRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.NoteGroupRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.NoteItemRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.SplashRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.TargetRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.TaskRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.UserRepositoryImpl;
import com.alvovik.taskdaily.domain.repository.impl.UserSetRepositoryImpl;
import com.alvovik.taskdaily.fragment.MineFragment;
import com.alvovik.taskdaily.fragment.MineFragment_MembersInjector;
import com.alvovik.taskdaily.fragment.NoteFragment;
import com.alvovik.taskdaily.fragment.NoteFragment_MembersInjector;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.fragment.TargetFragment_MembersInjector;
import com.alvovik.taskdaily.fragment.TargetSquareFragment;
import com.alvovik.taskdaily.fragment.TargetSquareFragment_MembersInjector;
import com.alvovik.taskdaily.fragment.TaskFragment;
import com.alvovik.taskdaily.fragment.TaskFragment_MembersInjector;
import com.alvovik.taskdaily.fragment.TaskItemFragment;
import com.alvovik.taskdaily.fragment.TaskItemFragment_MembersInjector;
import com.alvovik.taskdaily.present.AdHsPresent;
import com.alvovik.taskdaily.present.CountDetailPresent;
import com.alvovik.taskdaily.present.GroupListPresent;
import com.alvovik.taskdaily.present.MainPresent;
import com.alvovik.taskdaily.present.MapperMePresent;
import com.alvovik.taskdaily.present.MapperOtherPresent;
import com.alvovik.taskdaily.present.NoteEditPresent;
import com.alvovik.taskdaily.present.NoteGroupPresent;
import com.alvovik.taskdaily.present.NoteListPresent;
import com.alvovik.taskdaily.present.SplashPresent;
import com.alvovik.taskdaily.present.SuggestPresent;
import com.alvovik.taskdaily.present.TargetIndexListPresent;
import com.alvovik.taskdaily.present.TargetSquareListPresent;
import com.alvovik.taskdaily.present.TaskAddPresent;
import com.alvovik.taskdaily.present.TaskDetailPresent;
import com.alvovik.taskdaily.present.TaskListPresent;
import com.alvovik.taskdaily.present.TaskListPresent_Factory;
import com.alvovik.taskdaily.present.TaskListPresent_MembersInjector;
import com.alvovik.taskdaily.present.UserLoginPresent;
import com.alvovik.taskdaily.present.UserLoginPresent_Factory;
import com.alvovik.taskdaily.present.UserLoginPresent_MembersInjector;
import com.alvovik.taskdaily.present.UserRegisterPresent;
import com.alvovik.taskdaily.present.UserRegisterPresent_Factory;
import com.alvovik.taskdaily.present.UserRegisterPresent_MembersInjector;
import com.alvovik.taskdaily.present.UserSetPresent;

import dagger.internal.Preconditions;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Module whose provide methods turn each repository implementation into the repository the data
   * objects receive. It is set once in initialize and is either the caller's module or the default
   * that Builder.build created.
   */
  private ApiModule apiModule;

  /**
   * Source of the Retrofit object and of the two thread objects. Every getter asks it again on
   * each call instead of keeping the results, so whatever AppComponent returns at that moment is
   * what goes into the new chain.
   */
  private AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing
   * AppComponent before this runs.
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If AppComponent returns null for its Retrofit, Preconditions.checkNotNull throws a
   * NullPointerException carrying the given message, so the failure happens here rather than
   * inside the repository. The same guard appears in every repository getter below.
   */
  private SplashRepositoryImpl getSplashRepositoryImpl() {
    return new SplashRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The repository that callers see is whatever the module's provide method returns for this new
   * implementation; it is not necessarily the implementation object itself.
   */
  private SplashRepository getSplashRepository() {
    return ApiModule_ProvideSplashRepositoryFactory.proxyProvideSplashRepository(
        apiModule, getSplashRepositoryImpl());
  }

  /**
   * Java evaluates the arguments from left to right, so a null executor or post-execution thread
   * throws before any repository is built. The repository is always the third constructor
   * argument.
   */
  private SplashData getSplashData() {
    return new SplashData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getSplashRepository());
  }

  /**
   * A new SplashPresent with its own data object and repository on every call. SplashActivity and
   * WelcomeSetActivity therefore each receive a separate instance.
   */
  private SplashPresent getSplashPresent() {
    return new SplashPresent(getSplashData());
  }

  /**
   * Same shape as the splash implementation: a new object around the Retrofit returned by
   * AppComponent, with the non-null check applied first.
   */
  private AppRepositoryImpl getAppRepositoryImpl() {
    return new AppRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private AppRepository getAppRepository() {
    return ApiModule_ProvideAppRepositotyFactory.proxyProvideAppRepositoty(
        apiModule, getAppRepositoryImpl());
  }

  /**
   * Four presenters are built on AppData: MainPresent, AdHsPresent, CountDetailPresent and
   * SuggestPresent. Each of them calls this method itself, so each holds its own AppData and
   * repository.
   */
  private AppData getAppData() {
    return new AppData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getAppRepository());
  }

  private MainPresent getMainPresent() {
    return new MainPresent(getAppData());
  }

  /**
   * One implementation object is built per call. The index-list and square-list presenters never
   * share one.
   */
  private TargetRepositoryImpl getTargetRepositoryImpl() {
    return new TargetRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private TargetRepository getTargetRepository() {
    return ApiModule_ProvideTargetRepositoryFactory.proxyProvideTargetRepository(
        apiModule, getTargetRepositoryImpl());
  }

  /**
   * Backs both TargetIndexListPresent and TargetSquareListPresent, with a separate TargetData
   * object for each.
   */
  private TargetData getTargetData() {
    return new TargetData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getTargetRepository());
  }

  /**
   * MainActivity and TargetFragment both receive this presenter type, and each gets its own
   * instance.
   */
  private TargetIndexListPresent getTargetIndexListPresent() {
    return new TargetIndexListPresent(getTargetData());
  }

  private UserRepositoryImpl getUserRepositoryImpl() {
    return new UserRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by injectUserData, once for every UserData that is built.
   */
  private UserRepository getUserRepository() {
    return ApiModule_ProvideUserRepositoryFactory.proxyProvideUserRepository(
        apiModule, getUserRepositoryImpl());
  }

  /**
   * UserData is built in two steps. The factory receives only the executor and the post-execution
   * thread, and injectUserData sets the repository field afterwards, so that field is still unset
   * while UserData's constructor runs.
   */
  private UserData getUserData() {
    return injectUserData(
        UserData_Factory.newUserData(
            Preconditions.checkNotNull(
                appComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * The presenter is made with no arguments, and its UserData is assigned as a field afterwards.
   * Any code that runs during construction therefore sees no UserData yet.
   */
  private UserLoginPresent getUserLoginPresent() {
    return injectUserLoginPresent(UserLoginPresent_Factory.newUserLoginPresent());
  }

  /**
   * Built in the same two steps as the login presenter. The login and register screens each end up
   * with their own UserData and repository.
   */
  private UserRegisterPresent getUserRegisterPresent() {
    return injectUserRegisterPresent(UserRegisterPresent_Factory.newUserRegisterPresent());
  }

  private GroupRepositoryImpl getGroupRepositoryImpl() {
    return new GroupRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the other repositories, it passes through the module's provide method, so the module
   * decides the object that GroupData finally holds.
   */
  private GroupRepository getGroupRepository() {
    return ApiModule_ProvideGroupRepositoryFactory.proxyProvideGroupRepository(
        apiModule, getGroupRepositoryImpl());
  }

  private GroupData getGroupData() {
    return new GroupData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getGroupRepository());
  }

  /**
   * SelectGroupActivity and TaskItemFragment both use this presenter type, and each receives a
   * separate chain.
   */
  private GroupListPresent getGroupListPresent() {
    return new GroupListPresent(getGroupData());
  }

  private TaskRepositoryImpl getTaskRepositoryImpl() {
    return new TaskRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private TaskRepository getTaskRepository() {
    return ApiModule_ProvideTaskRepositoryFactory.proxyProvideTaskRepository(
        apiModule, getTaskRepositoryImpl());
  }

  /**
   * Built in two steps like UserData: the factory takes the two thread objects, and injectTaskData
   * then sets the repository field.
   */
  private TaskData getTaskData() {
    return injectTaskData(
        TaskData_Factory.newTaskData(
            Preconditions.checkNotNull(
                appComponent.threadExecutor(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.postExecutionThread(),
                "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * TaskAddPresent and TaskDetailPresent take TaskData through their constructors. TaskListPresent
   * instead receives it as a field through injectTaskListPresent.
   */
  private TaskAddPresent getTaskAddPresent() {
    return new TaskAddPresent(getTaskData());
  }

  /**
   * No constructor arguments are used. The TaskData field is filled in right after construction,
   * before the presenter is handed to the fragment.
   */
  private TaskListPresent getTaskListPresent() {
    return injectTaskListPresent(TaskListPresent_Factory.newTaskListPresent());
  }

  private TaskDetailPresent getTaskDetailPresent() {
    return new TaskDetailPresent(getTaskData());
  }

  private UserSetRepositoryImpl getUserSetRepositoryImpl() {
    return new UserSetRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserSetRepository getUserSetRepository() {
    return ApiModule_ProvideUserSetRepositoryFactory.proxyProvideUserSetRepository(
        apiModule, getUserSetRepositoryImpl());
  }

  /**
   * One UserSetData per call. It is shared by nothing, because each of the four screens that use
   * UserSetPresent triggers its own call.
   */
  private UserSetData getUserSetData() {
    return new UserSetData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getUserSetRepository());
  }

  /**
   * MineFragment, ChangePwdActivity, ChangePhoneActivity and UserInfoSettingActivity each get a
   * distinct UserSetPresent, so state held in one presenter does not appear in another.
   */
  private UserSetPresent getUserSetPresent() {
    return new UserSetPresent(getUserSetData());
  }

  private NoteGroupRepositoryImpl getNoteGroupRepositoryImpl() {
    return new NoteGroupRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private NoteGroupRepository getNoteGroupRepository() {
    return ApiModule_ProvideNoteGroupRepositoryFactory.proxyProvideNoteGroupRepository(
        apiModule, getNoteGroupRepositoryImpl());
  }

  /**
   * Backs only NoteGroupPresent, which NoteFragment receives.
   */
  private NoteGroupData getNoteGroupData() {
    return new NoteGroupData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getNoteGroupRepository());
  }

  private NoteGroupPresent getNoteGroupPresent() {
    return new NoteGroupPresent(getNoteGroupData());
  }

  private NoteItemRepositoryImpl getNoteItemRepositoryImpl() {
    return new NoteItemRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private NoteItemRepository getNoteItemRepository() {
    return ApiModule_ProvideNoteItemRepositoryFactory.proxyProvideNoteItemRepository(
        apiModule, getNoteItemRepositoryImpl());
  }

  /**
   * Used by both note presenters, and each calls this method separately, so the list and edit
   * screens never share a NoteItemData.
   */
  private NoteItemData getNoteItemData() {
    return new NoteItemData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getNoteItemRepository());
  }

  /**
   * The list and edit presenters are built on the same data type and differ only in the presenter
   * class.
   */
  private NoteListPresent getNoteListPresent() {
    return new NoteListPresent(getNoteItemData());
  }

  private NoteEditPresent getNoteEditPresent() {
    return new NoteEditPresent(getNoteItemData());
  }

  /**
   * AdHsPresent, CountDetailPresent and SuggestPresent are all built directly on AppData. Each
   * call builds a new AppData and repository.
   */
  private AdHsPresent getAdHsPresent() {
    return new AdHsPresent(getAppData());
  }

  /**
   * Called for both StatisticsActivity and TaskFragment. The two screens get independent
   * presenters.
   */
  private CountDetailPresent getCountDetailPresent() {
    return new CountDetailPresent(getAppData());
  }

  private SuggestPresent getSuggestPresent() {
    return new SuggestPresent(getAppData());
  }

  private MapperRepositoryImpl getMapperRepositoryImpl() {
    return new MapperRepositoryImpl(
        Preconditions.checkNotNull(
            appComponent.sqbRetrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private MapperRepository getMapperRepository() {
    return ApiModule_ProvideMapperRepositoryFactory.proxyProvideMapperRepository(
        apiModule, getMapperRepositoryImpl());
  }

  /**
   * The Me and Other mapper presenters both draw on this data type, and each gets its own
   * instance.
   */
  private MapperData getMapperData() {
    return new MapperData(
        Preconditions.checkNotNull(
            appComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"),
        getMapperRepository());
  }

  private MapperMePresent getMapperMePresent() {
    return new MapperMePresent(getMapperData());
  }

  private MapperOtherPresent getMapperOtherPresent() {
    return new MapperOtherPresent(getMapperData());
  }

  /**
   * The same TargetData type as the index list, but built anew for TargetSquareFragment.
   */
  private TargetSquareListPresent getTargetSquareListPresent() {
    return new TargetSquareListPresent(getTargetData());
  }

  /**
   * Only copies the two references from the builder; no checks happen here. A later change to the
   * builder's fields does not reach a component that is already built.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.apiModule = builder.apiModule;
  }

  /**
   * Each public inject method hands the screen to a private helper that assigns its fields. The
   * helper's return value is not used here.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(SelectGroupActivity activity) {
    injectSelectGroupActivity(activity);
  }

  @Override
  public void inject(AddTaskActivity activity) {
    injectAddTaskActivity(activity);
  }

  @Override
  public void inject(TaskItemFragment fragment) {
    injectTaskItemFragment(fragment);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    injectTaskDetailActivity(activity);
  }

  @Override
  public void inject(UserInfoSettingActivity activity) {
    injectUserInfoSettingActivity(activity);
  }

  @Override
  public void inject(NoteFragment fragment) {
    injectNoteFragment(fragment);
  }

  @Override
  public void inject(NoteListActivity activity) {
    injectNoteListActivity(activity);
  }

  @Override
  public void inject(NoteDetailActivity activity) {
    injectNoteDetailActivity(activity);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    injectChangePwdActivity(activity);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    injectChangePhoneActivity(activity);
  }

  @Override
  public void inject(AdHsActivity activity) {
    injectAdHsActivity(activity);
  }

  @Override
  public void inject(WelcomeSetActivity activity) {
    injectWelcomeSetActivity(activity);
  }

  @Override
  public void inject(StatisticsActivity activity) {
    injectStatisticsActivity(activity);
  }

  @Override
  public void inject(SuggestActivity activity) {
    injectSuggestActivity(activity);
  }

  @Override
  public void inject(TaskFragment fragment) {
    injectTaskFragment(fragment);
  }

  @Override
  public void inject(MapperMeActivity activity) {
    injectMapperMeActivity(activity);
  }

  @Override
  public void inject(MapperOtherActivity activity) {
    injectMapperOtherActivity(activity);
  }

  /**
   * Assigns nothing; the call returns without touching the activity.
   */
  @Override
  public void inject(MapperActivity activity) {}

  @Override
  public void inject(TargetSquareFragment fragment) {
    injectTargetSquareFragment(fragment);
  }

  @Override
  public void inject(TargetFragment fragment) {
    injectTargetFragment(fragment);
  }

  /**
   * Returns the same instance it was given. Each injector helper below follows this pattern.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPresent(instance, getSplashPresent());
    return instance;
  }

  /**
   * MainActivity receives two presenters. Each has its own Retrofit-backed repository, one for app
   * data and one for target data.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresent(instance, getMainPresent());
    MainActivity_MembersInjector.injectTargetPresent(instance, getTargetIndexListPresent());
    return instance;
  }

  /**
   * Sets the repository field that UserData_Factory left unset. A new UserRepository is built for
   * every UserData.
   */
  private UserData injectUserData(UserData instance) {
    UserData_MembersInjector.injectRepository(instance, getUserRepository());
    return instance;
  }

  /**
   * Every call of getUserData made here builds a full user chain, including a new repository
   * implementation.
   */
  private UserLoginPresent injectUserLoginPresent(UserLoginPresent instance) {
    UserLoginPresent_MembersInjector.injectUserData(instance, getUserData());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresent(instance, getUserLoginPresent());
    return instance;
  }

  private UserRegisterPresent injectUserRegisterPresent(UserRegisterPresent instance) {
    UserRegisterPresent_MembersInjector.injectUserData(instance, getUserData());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectPresent(instance, getUserRegisterPresent());
    return instance;
  }

  private SelectGroupActivity injectSelectGroupActivity(SelectGroupActivity instance) {
    SelectGroupActivity_MembersInjector.injectPresent(instance, getGroupListPresent());
    return instance;
  }

  /**
   * Completes TaskData after construction by assigning a newly built TaskRepository.
   */
  private TaskData injectTaskData(TaskData instance) {
    TaskData_MembersInjector.injectRepository(instance, getTaskRepository());
    return instance;
  }

  private AddTaskActivity injectAddTaskActivity(AddTaskActivity instance) {
    AddTaskActivity_MembersInjector.injectPresent(instance, getTaskAddPresent());
    return instance;
  }

  /**
   * Gives the no-argument TaskListPresent its TaskData. Without this step the presenter would have
   * no data object.
   */
  private TaskListPresent injectTaskListPresent(TaskListPresent instance) {
    TaskListPresent_MembersInjector.injectTaskData(instance, getTaskData());
    return instance;
  }

  /**
   * The fragment gets two presenters: one for its task list and one for groups. The two share no
   * repository.
   */
  private TaskItemFragment injectTaskItemFragment(TaskItemFragment instance) {
    TaskItemFragment_MembersInjector.injectPresent(instance, getTaskListPresent());
    TaskItemFragment_MembersInjector.injectGroupListPresent(instance, getGroupListPresent());
    return instance;
  }

  private TaskDetailActivity injectTaskDetailActivity(TaskDetailActivity instance) {
    TaskDetailActivity_MembersInjector.injectPresent(instance, getTaskDetailPresent());
    return instance;
  }

  private UserInfoSettingActivity injectUserInfoSettingActivity(
      UserInfoSettingActivity instance) {
    UserInfoSettingActivity_MembersInjector.injectPresent(instance, getUserSetPresent());
    return instance;
  }

  private NoteFragment injectNoteFragment(NoteFragment instance) {
    NoteFragment_MembersInjector.injectPresent(instance, getNoteGroupPresent());
    return instance;
  }

  private NoteListActivity injectNoteListActivity(NoteListActivity instance) {
    NoteListActivity_MembersInjector.injectPresent(instance, getNoteListPresent());
    return instance;
  }

  private NoteDetailActivity injectNoteDetailActivity(NoteDetailActivity instance) {
    NoteDetailActivity_MembersInjector.injectPresent(instance, getNoteEditPresent());
    return instance;
  }

  /**
   * The four screens that take UserSetPresent each go through getUserSetPresent separately, so
   * each gets a new presenter.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    MineFragment_MembersInjector.injectPresent(instance, getUserSetPresent());
    return instance;
  }

  private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
    ChangePwdActivity_MembersInjector.injectPresent(instance, getUserSetPresent());
    return instance;
  }

  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    ChangePhoneActivity_MembersInjector.injectPresent(instance, getUserSetPresent());
    return instance;
  }

  private AdHsActivity injectAdHsActivity(AdHsActivity instance) {
    AdHsActivity_MembersInjector.injectPresent(instance, getAdHsPresent());
    return instance;
  }

  /**
   * WelcomeSetActivity receives a SplashPresent, not a presenter type of its own, and it is a
   * different instance from SplashActivity's.
   */
  private WelcomeSetActivity injectWelcomeSetActivity(WelcomeSetActivity instance) {
    WelcomeSetActivity_MembersInjector.injectPresent(instance, getSplashPresent());
    return instance;
  }

  private StatisticsActivity injectStatisticsActivity(StatisticsActivity instance) {
    StatisticsActivity_MembersInjector.injectPresent(instance, getCountDetailPresent());
    return instance;
  }

  private SuggestActivity injectSuggestActivity(SuggestActivity instance) {
    SuggestActivity_MembersInjector.injectPresent(instance, getSuggestPresent());
    return instance;
  }

  /**
   * TaskFragment is given a CountDetailPresent, which is built on AppData rather than on TaskData.
   */
  private TaskFragment injectTaskFragment(TaskFragment instance) {
    TaskFragment_MembersInjector.injectPresent(instance, getCountDetailPresent());
    return instance;
  }

  private MapperMeActivity injectMapperMeActivity(MapperMeActivity instance) {
    MapperMeActivity_MembersInjector.injectPresent(instance, getMapperMePresent());
    return instance;
  }

  private MapperOtherActivity injectMapperOtherActivity(MapperOtherActivity instance) {
    MapperOtherActivity_MembersInjector.injectPresent(instance, getMapperOtherPresent());
    return instance;
  }

  private TargetSquareFragment injectTargetSquareFragment(TargetSquareFragment instance) {
    TargetSquareFragment_MembersInjector.injectPresent(instance, getTargetSquareListPresent());
    return instance;
  }

  private TargetFragment injectTargetFragment(TargetFragment instance) {
    TargetFragment_MembersInjector.injectPresent(instance, getTargetIndexListPresent());
    return instance;
  }

  /**
   * The only way to create the component. The caller sets AppComponent, optionally sets ApiModule,
   * and then calls build.
   */
  public static final class Builder {
    /**
     * Stays null until apiModule(...) is called or build fills in a default.
     */
    private ApiModule apiModule;

    /**
     * Required. build throws if it is still null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A default ApiModule is written back into this builder, so calling build a second time reuses
     * that same module object. The AppComponent check runs after the default is filled in, so a
     * failed build still leaves the default in place.
     */
    public ViewComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appComponent == null) {
        // AppComponent lives in this package, so the message reads
        // "com.alvovik.taskdaily.domain.dagger.component.AppComponent must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call returns a new component. Two components built from one builder share its
      // ApiModule and AppComponent but no presenters.
      return new DaggerViewComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once, instead of leaving build to supply a
     * default. Calling this again replaces the earlier module.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException here, so the IllegalStateException in build
     * only covers the case where this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
