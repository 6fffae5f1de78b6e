/*
 * Stateless singleton variant of CoursePagerEffect, also built by passing null to the parent
 * constructor.
 */
package layout;

import org.jetbrains.annotations.NotNull;

public final class IdleUiState extends CoursePagerEffect {
  @NotNull
  public static final IdleUiState INSTANCE = new IdleUiState();

  public IdleUiState() {
    super(null);
  }
}
