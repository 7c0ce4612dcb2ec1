/*
 * Binds each repository interface to its implementation class, so that injected screens depend
 * only on the interfaces. Every @Provides method receives the implementation as a parameter and
 * returns it unchanged. Dagger must be able to build that implementation itself, for instance
 * through an @Inject constructor that draws on what AppComponent exposes. None of these methods
 * carries a scope annotation, so any sharing of instances comes from the implementation classes
 * rather than from this module.
 */
package com.alvovik.taskdaily.domain.dagger.module;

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

import dagger.Provides;

/**
 * repository提供类
 */
@dagger.Module
public class ApiModule {

  /**
   * To swap an implementation, change only the parameter type here. Screens that inject
   * AppRepository stay unchanged.
   */
  @Provides AppRepository provideAppRepositoty(AppRepositoryImpl appRepositoty){
    return appRepositoty;
  }

  @Provides UserSetRepository provideUserSetRepository(UserSetRepositoryImpl userSetRepository){
    return userSetRepository;
  }

  @Provides UserRepository provideUserRepository(UserRepositoryImpl userRepository){
      return userRepository;
  }

  @Provides TaskRepository provideTaskRepository(TaskRepositoryImpl taskRepository){
    return  taskRepository;
  }

  @Provides TargetRepository provideTargetRepository(TargetRepositoryImpl targetRepository){
    return targetRepository;
  }

  @Provides NoteGroupRepository provideNoteGroupRepository(NoteGroupRepositoryImpl noteGroupRepository){
    return noteGroupRepository;
  }

  @Provides GroupRepository provideGroupRepository(GroupRepositoryImpl groupRepository){
    return groupRepository;
  }


  /**
   * The methods are independent of one another, so their order here has no effect on how Dagger
   * resolves them.
   */
  @Provides NoteItemRepository provideNoteItemRepository(NoteItemRepositoryImpl noteItemRepository){
    return noteItemRepository;
  }

  @Provides SplashRepository provideSplashRepository(SplashRepositoryImpl splashRepository){
    return splashRepository;
  }

  @Provides MapperRepository provideMapperRepository(MapperRepositoryImpl mapperRepository){
    return mapperRepository;
  }

}
