// Shared by testseries.html, mocktests.html, onlinetest.html and challenge_test.html: shows a
// paper's instructions and questions and reports answers to the app's jsObject.
// The app hands over Base64 of UTF-8 text: the instructions as HTML, a question as its JSON.
var q = null;
function text(b64) {
    return new TextDecoder().decode(Uint8Array.from(atob(b64), function (c) { return c.charCodeAt(0); }));
}
// questionsTypes is a global the app defines before the first question.
function typeName(id) {
    var t = typeof questionsTypes === 'undefined' || !questionsTypes ? {} : questionsTypes;
    for (var k in t) {
        if (k == id) return String(t[k]);
        if (t[k] == id) return k;
    }
    return '';
}
function showInstruction(b64) {
    document.getElementById('content').innerHTML = text(b64);
}
function showQuestion(b64) {
    q = JSON.parse(text(b64));
    render();
}
function render() {
    var html = '';
    if (q) {
        if (q.commonQuestion) html += '<div>' + q.commonQuestion + '</div><hr>';
        html += '<div>' + q.question + '</div>';
        var options = q.options || [];
        if (!options.length && q.solutions && q.solutions.length) {
            html += '<p><input id="num" type="text" inputmode="decimal" placeholder="Your answer" oninput="answer(this.value)"></p>';
        }
        options.forEach(function (o, i) {
            html += '<div class="opt' + (o.selected == '1' ? ' sel' : '') + '" onclick="pick(' + i + ')">'
                + String.fromCharCode(65 + i) + '. ' + o.option + '</div>';
        });
    }
    document.getElementById('content').innerHTML = html;
    var num = document.getElementById('num');
    if (num) num.value = q.solutions[0].userAnswer || '';
}
function pick(i) {
    var options = q.options, multi = /multi/i.test(typeName(q.questionTypeBase));
    if (options[i].selected == '1') {
        options[i].selected = '0';
        jsObject.onUnSelectOption(i);
        // onUnSelectOption marks the question unattempted; an option still chosen marks it again.
        for (var j = 0; j < options.length; j++) {
            if (options[j].selected == '1') { jsObject.onSelectOption(j); break; }
        }
    } else {
        if (!multi) options.forEach(function (o, j) {
            if (o.selected == '1') { o.selected = '0'; jsObject.onUnSelectOption(j); }
        });
        options[i].selected = '1';
        jsObject.onSelectOption(i);
    }
    render();
}
function answer(value) {
    q.solutions[0].userAnswer = value;
    jsObject.getNumericalAnswer(value);
}
