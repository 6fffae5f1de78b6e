/*
 * Final subclass of BasePracticeViewModel that declares no members of its own.
 */
package com.teldara.practise.viewmodel;

public final class ThailandPracticeViewModel extends BasePracticeViewModel {


}
