package com.zenmelio.steller.app;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FabricModule.getAnswers. Each get() asks the module again.
 */
public final class FabricModule_GetAnswersFactory implements Factory<Answers> {
  private final FabricModule module;

  public FabricModule_GetAnswersFactory(FabricModule module) {
    this.module = module;
  }

  @Override
  public Answers get() {
    return provideInstance(module);
  }

  public static Answers provideInstance(FabricModule module) {
    return proxyGetAnswers(module);
  }

  public static FabricModule_GetAnswersFactory create(FabricModule module) {
    return new FabricModule_GetAnswersFactory(module);
  }

  public static Answers proxyGetAnswers(FabricModule instance) {
    return Preconditions.checkNotNull(
        instance.getAnswers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
