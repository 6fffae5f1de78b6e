/*
 * Builds a fixed list of five placeholder grade entities through the shared singleton. Each entity
 * uses its loop index as both its id and its level, gets generated names and texts, and is given
 * the locked status.
 */
package com.cyvarix.taoliapp.roadmap.grade;

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GradeFactory {
    @NotNull
    public static final GradeFactory INSTANCE = new GradeFactory();

    @NotNull
    public final List<IxrotorGradeEntity> createGradeList() {
        List<IxrotorGradeEntity> grades = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String id = String.valueOf(i);
            String name = "Grade" + i;
            String title = "Grade" + i;
            String shortText = i + "=xxx";
            String longText = i + "=yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy";
            int progress = 10;
            // Grades 0 and 1 keep a progress of 10, while grades 2 to 4 get 0.
            if (i >= 2) {
                progress = 0;
            }
            grades.add(new IxrotorGradeEntity(id, i, "", 0, name, "", shortText, longText, title, Integer.valueOf(progress), 20, IxrotorGradeEntity.STATUS_LOCKED));
        }
        return grades;
    }
}
