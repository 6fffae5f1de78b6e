/*
 * Stateless singleton variant of CoursePagerEffect, built by passing null to the parent
 * constructor.
 */
package layout;

import org.jetbrains.annotations.NotNull;

public final class ErrorUiState extends CoursePagerEffect {
  @NotNull
  public static final ErrorUiState INSTANCE = new ErrorUiState();

  public ErrorUiState() {
    super(null);
  }
}
