// Generates the view binding classes of src/main/res/layout with the Android Gradle plugin's own generator.
import android.databinding.tool.BaseDataBinder;
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.store.LayoutInfoInput;
import android.databinding.tool.writer.JavaFileWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

class Bind {
    public static void main(String[] args) throws Exception {
        String pkg = "com.pelvelor.masnoondua";
        // All intermediate output lives under target/binding: res takes the processed layouts,
        // info the layout info files that the second pass reads back, and log the generator's log
        // folder.
        File work = new File("target/binding").getAbsoluteFile(), info = new File(work, "info"), log = new File(work, "log");
        JavaFileWriter writer = new JavaFileWriter() {
            @Override
            public void writeToFile(String name, String text) {
                // A class name such as com.pelvelor.masnoondua.databinding.ActivityMainBinding
                // becomes
                // target/generated-sources/binding/com/pelvelor/masnoondua/databinding/ActivityMainBinding.java.
                Path file = Path.of("target/generated-sources/binding", name.replace('.', '/') + ".java");
                try {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, text);
                } catch (IOException e) {
                    // A failed write ends the run, with the IOException as the cause.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void deleteFile(String name) {
            }
        };
        // The passes must run in this order: processResources parses the layouts,
        // writeLayoutInfoFiles saves what it found to info, and only then can BaseDataBinder read
        // info and write the binding classes.
        LayoutXmlProcessor processor = new LayoutXmlProcessor(pkg, writer, file -> file, true);
        processor.processResources(new LayoutXmlProcessor.ResourceInput(false, new File("src/main/res").getAbsoluteFile(), new File(work, "res")), true, false);
        processor.writeLayoutInfoFiles(info);
        log.mkdirs();
        new BaseDataBinder(new LayoutInfoInput(new LayoutInfoInput.Args(List.of(), List.of(), info, List.of(),
                new File(work, "artifacts"), log, pkg, false, null, true, true, false)), (type, name) -> pkg).generateAll(writer);
    }
}
