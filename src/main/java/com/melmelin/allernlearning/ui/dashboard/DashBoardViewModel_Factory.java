/*
 * Dagger factory for DashBoardViewModel: each get asks the repository provider for a
 * DashBoardRepository and builds a new view model with it through newInstance.
 */
package com.melmelin.allernlearning.ui.dashboard;

import com.melmelin.allernlearning.reposatory.DashBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
  private final Provider<DashBoardRepository> repositoryProvider;

  public DashBoardViewModel_Factory(Provider<DashBoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashBoardViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DashBoardViewModel_Factory create(
      Provider<DashBoardRepository> repositoryProvider) {
    return new DashBoardViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository already in hand, with no provider involved.
   */
  public static DashBoardViewModel newInstance(DashBoardRepository repository) {
    return new DashBoardViewModel(repository);
  }
}
